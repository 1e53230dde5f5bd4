/*
 * Shows a paged list of entries fetched through BrokeListPresenter, with pull-to-refresh and
 * automatic load-more handled by a PtrClassicFrameLayout. initViews attaches the presenter and
 * sets up the list. A delayed autoRefresh then triggers the first request for page 0. loadMore
 * advances pageIndex, and the presenter's replies come back through the BrokeListContract.View
 * methods here: they replace or append rows in the shared mList, end the refresh or load-more
 * animation, and roll pageIndex back on failure. Later resumes reload page 0, and tapping a row
 * opens BrokeDetailActivity.
 */
package com.fenvoza.railway.app.module.firstline.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 一线采风列表页面
 */
public class FirstLineListActivity extends BaseActivity implements BrokeListContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {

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
    // 页码
    int pageIndex = 0;
    /**
     * Kept as a string for the request map, and also parsed with Integer.parseInt to detect a
     * short last page, so it must stay numeric.
     */
    String pageSize = "10";
    private BrokeListPresenter presenter;
    BrokeListAdapter mListAdaoter;
    RecyclerAdapterWithHF mBookAdapter;
    /**
     * The one list instance shared with BrokeListAdapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    List<BrokeDataBean> mList;
    String username;
    String mine;
    String catalogAlias;
    // 是否是第一次加载数据
    private boolean isFirstLoad = true;

    /**
     * The three ids match the click bindings, so any other id falls through to default.
     */
    @OnClick({R.id.head_back_iv, R.id.my_broke_tv, R.id.want_to_broke_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.my_broke_tv:
                startActivity(new Intent(this, MyBrokeListActivity.class));
                break;
            case R.id.want_to_broke_ll:
                startActivity(new Intent(this, WantBrokeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The presenter is created and attached before initfirstLineListRv, because that method
     * schedules an auto refresh whose handler calls getBrokeListData, which needs both presenter
     * and username.
     */
    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.first_line));
        headMoreIv.setVisibility(View.INVISIBLE);
        presenter = new BrokeListPresenter();
        presenter.attachView(this);
        username = Config.getStringValue(this, "username");
        // Category and ownership filter are fixed here: this screen always asks for the "yxcf"
        // catalogue with mine set to "false".
        catalogAlias = "yxcf";
        mine = "false";
        initfirstLineListRv();
    }

    /**
     * 从网络获取采风列表数据
     */
    private void getBrokeListData() {
        // Builds the request from the current field values at call time, so pageIndex must already
        // be set by the caller: 0 on refresh, or the incremented value on load-more.
        Map<String, String> map = new HashMap<>();
        map.put("catalogAlias", catalogAlias);
        map.put("userName", username);
        map.put("mine", mine);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex + "");
        map.put("apiToken", AppContext.APIToken);
        presenter.getBrokeListData(map);
    }

    /**
     * Increments first, so a load-more after page 0 requests page 1. The error handlers undo the
     * increment if the request fails.
     */
    @Override
    public void loadMore() {
        pageIndex++;
        getBrokeListData();
    }

    // 失败的响应(网络请求失败)
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        // Page 0 means a refresh was running, so only the pull-down indicator is ended. Otherwise
        // loadMoreComplete(true) ends the footer and keeps load-more enabled for a retry.
        if (pageIndex == 0) {
            firstLinePtr.refreshComplete();
        } else {
            firstLinePtr.loadMoreComplete(true);
        }
        // Steps back to the last page that loaded. For example, if page 2 fails, pageIndex becomes
        // 1 and the next loadMore asks for page 2 again.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void complete() {

    }

    //针对有固定的返回的错误信息
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            firstLinePtr.refreshComplete();
        } else {
            firstLinePtr.loadMoreComplete(true);
            pageIndex--;
        }
        ToastUtils.show(msg);
    }

    //针对有固定的返回的错误信息
    @Override
    public void showFailsMsg(String msg, boolean showLogin) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            firstLinePtr.refreshComplete();
        } else {
            firstLinePtr.loadMoreComplete(true);
            pageIndex--;
        }
        // When the server signals a login problem, reLogin runs instead of a toast. The page
        // bookkeeping above has already been rolled back either way.
        if (showLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    //显示列表数据
    @Override
    public void showBrokeListDatas(List<BrokeDataBean> mlist) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mList.clear();
            mList.addAll(mlist);
            //更新列表
            mListAdaoter.notifyDataSetChanged();
            firstLinePtr.refreshComplete();
            // A page shorter than pageSize means there is nothing more to fetch. With pageSize
            // "10", a first page of 7 rows disables load-more, while exactly 10 rows leaves it on.
            if ((mlist!=null&&mlist.size() < Integer.parseInt(pageSize))||mlist==null) {
                firstLinePtr.setLoadMoreEnable(false);
            } else {
                firstLinePtr.setLoadMoreEnable(true);
            }
        } else {
            // Later pages are appended to the rows already shown. loadMoreComplete(false) tells
            // the footer that no further pages exist.
            mList.addAll(mlist);
            //更新列表
            mListAdaoter.notifyDataSetChanged();
            if ((mlist!=null&&mlist.size() < Integer.parseInt(pageSize))||mlist==null) {
                firstLinePtr.loadMoreComplete(false);
            } else {
                firstLinePtr.loadMoreComplete(true);
            }
        }
    }

    //显示没有更多数据
    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // On page 0 the list is cleared and load-more is disabled. A toast appears only after a
        // later page comes back empty.
        if (pageIndex == 0) {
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
     * The header/footer wrapper around BrokeListAdapter is the adapter given to the RecyclerView,
     * and item clicks are registered on that wrapper.
     */
    private void initfirstLineListRv() {
        mList = new ArrayList<>();
        firstLineListRv.setHasFixedSize(true);
        //禁止嵌套滑动
        firstLineListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        firstLineListRv.setLayoutManager(manager);
        mListAdaoter = new BrokeListAdapter(mList, this);
        mBookAdapter = new RecyclerAdapterWithHF(mListAdaoter);
        mBookAdapter.setOnItemClickListener(this);
        firstLineListRv.setAdapter(mBookAdapter);
        // Automatic load-more lets the frame call loadMore when the list is scrolled to its end.
        firstLinePtr.setAutoLoadMoreEnable(true);

        /**
         * 横向滑动时禁用下拉刷新
         */
        firstLinePtr.disableWhenHorizontalMove(true);

        // The first refresh is posted with a short delay rather than started directly, so the
        // frame can be laid out first. isFirstLoad relies on this refresh to supply the initial
        // data.
        firstLinePtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstLinePtr.autoRefresh(true);
            }
        }, 150);

        //下拉刷新回调函数
        firstLinePtr.setPtrHandler(new PtrDefaultHandler() {
            // Every pull-to-refresh restarts from page 0, so the reply replaces mList instead of
            // appending to it.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 0;
                getBrokeListData();
            }
        });

        //设置监听加载
        firstLinePtr.setOnLoadMoreListener(this);

    }

    /**
     * Detaching the presenter stops it from delivering results to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * The position is used directly as an index into mList. The entry's id and resType are passed
     * to the detail screen under the keys "id" and "resType".
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        String id = mList.get(position).getId();
        String resType = mList.get(position).getRestype();
        Intent intent = new Intent(this, BrokeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("resType", resType);
        intent.putExtra("title", "一线采风");
        startActivity(intent);
    }

    /**
     * The first resume is skipped because the posted autoRefresh already loads page 0. Later
     * resumes re-read the stored username, in case it changed while another screen was open, and
     * reload page 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) { //首次加载由自动刷新完成
            isFirstLoad = false;
        } else {
            username = Config.getStringValue(this, "username");
            pageIndex = 0;
            getBrokeListData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_firstline_mining;
    }
}
