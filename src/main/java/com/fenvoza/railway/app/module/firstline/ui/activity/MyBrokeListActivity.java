/*
 * Shows the signed-in user's own submissions in a pull-to-refresh list with automatic load-more,
 * and opens each tapped item according to its audit status. initViews sets up the header, attaches
 * a BrokeListPresenter and builds the list. A delayed autoRefresh then fires the PtrHandler, which
 * resets pageIndex to 0 and makes the first request. Every request goes through getBrokeListData,
 * and the presenter answers through the View callbacks, which use pageIndex == 0 to tell a refresh
 * from a page append. A failed load-more rolls pageIndex back, and onResume refetches page 0 on
 * every resume after the first.
 */
package com.fenvoza.railway.app.module.firstline.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.model.entity.BrokeDataBean;
import com.fenvoza.railway.app.module.firstline.presenter.BrokeListContract;
import com.fenvoza.railway.app.module.firstline.presenter.BrokeListPresenter;
import com.fenvoza.railway.app.module.firstline.ui.adapter.BrokeListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity registers itself as the presenter's view, as the load-more listener and as the row
 * click listener.
 */
public class MyBrokeListActivity extends BaseActivity implements BrokeListContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.want_to_broke_ll)
    LinearLayout wantToBrokeLl;
    @BindView(R.id.my_broke_tv)
    TextView myBrokeTv;
    @BindView(R.id.first_line_list_rv)
    RecyclerView firstLineListRv;
    @BindView(R.id.first_line_ptr)
    PtrClassicFrameLayout firstLinePtr;
    @BindView(R.id.first_line_top_rl)
    RelativeLayout firstLineTopRl;
    @BindView(R.id.first_line_top_line)
    View firstLineTopLine;
    /**
     * mListAdaoter renders mList, and mBookAdapter wraps it to add the header, the footer and
     * click dispatch.
     */
    BrokeListAdapter mListAdaoter;
    RecyclerAdapterWithHF mBookAdapter;
    /**
     * This is a zero-based page counter where 0 means a refresh; loadMore increments it before the
     * request and the failure callbacks undo that.
     */
    int pageIndex = 0;
    /**
     * The size checks in showBrokeListDatas hard-code the same 10, so change both together.
     */
    String pageSize = "10";
    List<BrokeDataBean> mList;
    String username;
    String catalogAlias;
    String mine;//是否获取我的文章列表数据

    private BrokeListPresenter presenter;//MVP
    private boolean isFirstLoad = true;//第一次进入页面的标志

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_firstline_mining;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.my_broke));
        headMoreIv.setVisibility(View.INVISIBLE);
        firstLineTopLine.setVisibility(View.GONE);
        firstLineTopRl.setVisibility(View.GONE);

        //MVP
        presenter = new BrokeListPresenter();
        presenter.attachView(this);

        // The username is read again in onResume, so a login change made on another screen is
        // picked up on return.
        username = Config.getStringValue(this, "username");
        catalogAlias = "";
        mine = "true";
        // This must run after attachView, because the delayed autoRefresh it schedules calls the
        // presenter.
        initfirstLineListRv();
    }


    @OnClick({R.id.head_back_iv, R.id.want_to_broke_ll, R.id.my_broke_tv})
    public void onViewClicked(View view) {
        // Only the back button has a case; taps on the other two bound views do nothing here.
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
        }
    }

    private void getBrokeListData() {
        // The page index and the static API token are sent as strings, and the result arrives
        // later through one of the show callbacks.
        Map<String, String> params = new HashMap<>();
        params.put("catalogAlias", catalogAlias);
        params.put("userName", username);
        params.put("mine", mine);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex + "");
        params.put("apiToken", AppContext.APIToken);

        presenter.getBrokeListData(params);
    }

    @Override
    public void loadMore() {
        pageIndex++;
        getBrokeListData();
    }


    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(MyBrokeListActivity.this, getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        // The finish call must match how the request started: for example, a failed page 2 ends
        // the footer with more still enabled and rolls pageIndex back to 1, so the next load-more
        // asks for page 2 again.
        if (pageIndex == 0) {
            firstLinePtr.refreshComplete();
        } else {
            firstLinePtr.loadMoreComplete(true);
        }
        if (pageIndex > 0) pageIndex--;
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            firstLinePtr.refreshComplete();
        } else {
            firstLinePtr.loadMoreComplete(true);
        }
        if (pageIndex > 0) pageIndex--;
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean tokenExpired) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            firstLinePtr.refreshComplete();
        } else {
            firstLinePtr.loadMoreComplete(true);
        }
        if (pageIndex > 0) pageIndex--;
        if (tokenExpired)
            reLogin();
        else
            ToastUtils.show(msg);
    }

    @Override
    public void showBrokeListDatas(List<BrokeDataBean> mPlaceList) {
        dismissWaitingDialog();
        //使用同一个接口判断是刷新还是加载
        if (pageIndex == 0) {
            mList.clear();
            mList.addAll(mPlaceList);
            mListAdaoter.notifyDataSetChanged();

            firstLinePtr.refreshComplete();
            // && binds tighter than ||, so this is true when the list is null or has fewer than 10
            // items: 7 items turn load-more off, while 10 keep it on.
            if (mPlaceList != null && mPlaceList.size() < 10 || mPlaceList == null) {
                firstLinePtr.setLoadMoreEnable(false);
            } else {
                firstLinePtr.setLoadMoreEnable(true);
            }
        } else {
            // On later pages the new items are appended, and a short page ends load-more through
            // loadMoreComplete(false).
            mList.addAll(mPlaceList);
            mListAdaoter.notifyDataSetChanged();
            if (mPlaceList != null && mPlaceList.size() < 10 || mPlaceList == null) {
                firstLinePtr.loadMoreComplete(false);
            } else {
                firstLinePtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // On page 0 an empty result clears the list, stops the refresh and disables load-more. On a
        // later page it ends the footer and tells the user everything is loaded.
        if (pageIndex == 0) {
            // A refresh that returns nothing empties the list, so stale rows do not remain.
            mList.clear();
            mListAdaoter.notifyDataSetChanged();
            firstLinePtr.refreshComplete();
            firstLinePtr.setLoadMoreEnable(false);
        } else {
            firstLinePtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    /**
     * 列表初始化
     */
    private void initfirstLineListRv() {
        mList = new ArrayList<>();

        firstLineListRv.setHasFixedSize(true);
        firstLineListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        firstLineListRv.setLayoutManager(linearLayoutManager);


        mListAdaoter = new BrokeListAdapter(mList, this);
        // The click position from the wrapper is used directly as an index into mList in
        // onItemClick.
        mBookAdapter = new RecyclerAdapterWithHF(mListAdaoter);
        mBookAdapter.setOnItemClickListener(this);
        firstLineListRv.setAdapter(mBookAdapter);

        firstLinePtr.setAutoLoadMoreEnable(true);
        firstLinePtr.disableWhenHorizontalMove(true);
        // autoRefresh triggers onRefreshBegin below, and that is what makes the screen's first
        // request after the 150 ms delay.
        firstLinePtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstLinePtr.autoRefresh(true);
            }
        }, 150);
        firstLinePtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts from the first page, so the response replaces mList
                // instead of extending it.
                pageIndex = 0;
                getBrokeListData();
            }

        });
        firstLinePtr.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
        String id = mList.get(position).getId();
        String resType = mList.get(position).getRestype();

        // Status "30" opens the detail screen and "0" only shows a toast; any other value, null
        // included, reopens the item in WantBrokeActivity for editing.
        if ("30".equals(mList.get(position).getAuditstatus())) {//审核已通过
            Intent intent = new Intent(this, BrokeDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("resType", resType);
            intent.putExtra("title", "我的爆料");
            startActivity(intent);
        } else if ("0".equals(mList.get(position).getAuditstatus())) {//待审核
            ToastUtils.show("该投稿待审核");
        } else {//未通过
            startActivity(new Intent(this, WantBrokeActivity.class).putExtra("contentID", id));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because autoRefresh already loads page 0; later resumes,
        // such as returning from WantBrokeActivity, reload it.
        if (isFirstLoad) {
            isFirstLoad = false;
            return;
        }
        username = Config.getStringValue(this, "username");
        pageIndex = 0;
        // This reload does not run the pull animation, but because pageIndex is 0 the response
        // still replaces the list.
        getBrokeListData();
    }

    @Override
    public void complete() {

    }
}
