/*
 * Shows a paged list of special topics with pull-to-refresh and automatic load-more. initViews
 * reads the saved username and token, attaches a presenter and sets up the list; 150 ms later
 * autoRefresh fires the refresh handler, which resets pageIndex to 0 and requests the first page.
 * loadMore raises pageIndex before requesting the next page. The presenter callbacks read
 * pageIndex to choose between replacing and appending rows and between ending a refresh or a
 * load-more. Tapping a row opens SpecialTopicListActivity with that row's name and alias.
 */
package com.fenvoza.railway.app.module.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;
import com.fenvoza.railway.app.module.main.presenter.SpecialTopicContract;
import com.fenvoza.railway.app.module.main.presenter.SpecialTopicPresenter;
import com.fenvoza.railway.app.module.main.ui.adapter.SpecialAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialTopicActivity extends BaseActivity implements SpecialTopicContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.content_list_rv)
    RecyclerView contentListRv;
    @BindView(R.id.content_list_ptr)
    PtrClassicFrameLayout contentListPtr;

    private SpecialTopicPresenter presenter;
    SpecialAdapter specialAdapter;
    /**
     * Shared with SpecialAdapter, so it is changed in place and never reassigned after
     * initContentListRv.
     */
    List<SpecialTopicDataBean> mList;

    String token;
    String userName;
    /**
     * Zero-based page number sent as a string; the failure callbacks read it to pick refresh or
     * load-more handling.
     */
    int pageIndex=0;
    /**
     * The "short page" checks in showSpecialTopicDatas compare against the literal 10, so they
     * assume this size.
     */
    String pageSize="10";

    /**
     * Wraps specialAdapter to add header and footer support and the item click callback used by
     * onItemClick.
     */
    RecyclerAdapterWithHF mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_special_topic;
    }

    @Override
    protected void initViews() {
        userName=Config.getStringValue(this,"username");
        token=Config.getStringValue(this,"token");
        headTitleTv.setText(getResources().getString(R.string.special_topic));
        headMoreIv.setVisibility(View.INVISIBLE);

        presenter=new SpecialTopicPresenter();
        presenter.attachView(this);
        initContentListRv();
    }

    @OnClick({R.id.head_back_iv, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
        }
    }

    private void getNewsListData(){
        Map<String, String> paramsMap=new HashMap<>();
        paramsMap.put("token",token);
        paramsMap.put("userName",userName);
        paramsMap.put("pageSize",pageSize);
        paramsMap.put("pageIndex",""+pageIndex);
        paramsMap.put("apiToken", AppContext.APIToken);
        presenter.getSpecialTopicData(paramsMap);
    }

    @Override
    public void loadMore() {
        // Raised before the request so the callbacks see the page being loaded, e.g. from 0 to 1
        // for the second page.
        pageIndex++;
        getNewsListData();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this,this.getResources().getString(R.string.net_msg),Toast.LENGTH_SHORT).show();
        // A failed first page ends the refresh; a failed later page ends load-more with true, so
        // loading stays enabled. Stepping pageIndex back means a failure on index 2 leaves 1, and
        // the next loadMore asks for index 2 again.
        if (pageIndex == 0) {
            contentListPtr.refreshComplete();
        } else {
            contentListPtr.loadMoreComplete(true);
        }
        if (pageIndex > 0) {
            pageIndex--;
        }
    }
    @Override
    public void showFailsMsg(String errorMsg) {
        dismissWaitingDialog();
        // This overload ends only the refresh indicator and leaves pageIndex as it is.
        contentListPtr.refreshComplete();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showFailsMsg(String errorMsg, boolean needReLogin) {
        dismissWaitingDialog();
        // The re-login path ends neither the refresh nor the load-more indicator.
        if(needReLogin){
            reLogin();
        }else{
            if (pageIndex == 0) {
                contentListPtr.refreshComplete();
            } else {
                contentListPtr.loadMoreComplete(true);
                pageIndex--;
            }
            ToastUtils.show(errorMsg);
        }
    }

    @Override
    public void showSpecialTopicDatas(List<SpecialTopicDataBean> specialTopicDatas) {
        dismissWaitingDialog();

        // Page 0 replaces all rows; a page of fewer than 10 items, or null, disables load-more,
        // e.g. 4 items turns it off and 10 keeps it on.
        if(pageIndex==0){
            mList.clear();
            mList.addAll(specialTopicDatas);
            specialAdapter.notifyDataSetChanged();
            contentListPtr.refreshComplete();

            if((specialTopicDatas!=null&&specialTopicDatas.size()<10)||specialTopicDatas==null){
                contentListPtr.setLoadMoreEnable(false);
            }else{
                contentListPtr.setLoadMoreEnable(true);
            }
        }else {
            // Later pages are appended; fewer than 10 items ends load-more with false, which marks
            // that no more pages follow.
            mList.addAll(specialTopicDatas);
            specialAdapter.notifyDataSetChanged();

            if((specialTopicDatas!=null&&specialTopicDatas.size()<10)||specialTopicDatas==null){
                contentListPtr.loadMoreComplete(false);
            }else{
                contentListPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        if(pageIndex==0){
            mList.clear();
            specialAdapter.notifyDataSetChanged();
            contentListPtr.refreshComplete();
            contentListPtr.setLoadMoreEnable(false);
        }else{
            contentListPtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    @Override
    public void complete() {

    }

    private void initContentListRv() {
        mList = new ArrayList<>();
        contentListRv.setHasFixedSize(true);
        contentListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        contentListRv.setLayoutManager(layoutManager);

        specialAdapter = new SpecialAdapter(mList,this);
        mAdapter = new RecyclerAdapterWithHF(specialAdapter);
        mAdapter.setOnItemClickListener(this);
        contentListRv.setAdapter(mAdapter);

        // With auto load-more on, loadMore is called when the list is scrolled to its end.
        contentListPtr.setAutoLoadMoreEnable(true);
        //解决横竖fling
        contentListPtr.disableWhenHorizontalMove(true);
        // The delayed autoRefresh triggers onRefreshBegin below, which makes the first request;
        // nothing else loads the list at start.
        contentListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentListPtr.autoRefresh(true);
            }
        }, 150);
        contentListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull-to-refresh restarts from the first page, and the callbacks then
                // replace rather than append.
                pageIndex=0;
                getNewsListData();
            }
        });
        contentListPtr.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The position is used directly as an index into mList for both the name and the alias.
        String listTitle = mList.get(position).getName();
        String alias = mList.get(position).getAlias();
        Intent intent=new Intent(this,SpecialTopicListActivity.class);
        intent.putExtra("contentTitle",listTitle);
        intent.putExtra("catalogAlias",alias);
        startActivity(intent);
    }

}
