/*
 * Shows a paged list of leadership messages that can be pulled to refresh and grows by loading
 * more at the bottom; tapping a row opens that message in LeaderMsgDetailActivity. Requests go
 * through LeadershipMessagePresenter with the user name and token read from Config, and results
 * come back through the contract callbacks. pageIndex is the state they share: a refresh sets it
 * to 0, load more raises it by one, and the error callbacks lower it again so a failed page is
 * requested once more. Each callback ends the running refresh or load more on the pull-to-refresh
 * layout.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;
import com.fenvoza.railway.app.module.learngarden.adapter.LeaderMessageAdapter;
import com.fenvoza.railway.app.module.learngarden.presenter.LeadershipMessageContract;
import com.fenvoza.railway.app.module.learngarden.presenter.LeadershipMessagePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeadershipMessageActivity extends BaseActivity implements LeadershipMessageContract.View, OnLoadMoreListener,RecyclerAdapterWithHF.OnItemClickListener{

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.leadership_message_rv)
    RecyclerView leadershipMessageRv;
    @BindView(R.id.leadership_message_ptr)
    PtrClassicFrameLayout leadershipMessagePtr;

    /**
     * Created and attached in initViews; onDestroy detaches it.
     */
    LeadershipMessagePresenter presenter;
    /**
     * Backing list shared with LeaderMessageAdapter. It is changed in place and the inner adapter
     * is notified; the list itself is never replaced.
     */
    List<LearnGardenChildBean> mMsgList;
    LeaderMessageAdapter mListAdapter;
    /**
     * Wraps mListAdapter with header and footer support and delivers row taps to onItemClick.
     */
    RecyclerAdapterWithHF mAdapter;
    /**
     * Sent as the page size, but the callbacks compare the page length with the literal 10, so
     * both must change together.
     */
    String pageSize = "10";
    /**
     * Zero-based page number of the request in progress. 0 means a refresh, and the callbacks use
     * it to choose between replacing the list and appending to it.
     */
    int pageIndex = 0 ;
    String username ,token;
    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_learn_leadershipmessage;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.lead_msg));
        headMoreIv.setVisibility(View.INVISIBLE);
        // Credentials are read before the presenter is set up, since every request sends them.
        username = Config.getStringValue(LeadershipMessageActivity.this , "username");
        token = Config.getStringValue(LeadershipMessageActivity.this , "token");
        presenter = new LeadershipMessagePresenter();
        // The view is attached before the list is set up, because the delayed refresh scheduled
        // there calls the presenter.
        presenter.attachView(this);
        initLeaderMessageListRv();
    }

    private void initLeaderMessageListRv() {
        mMsgList = new ArrayList<>();

        leadershipMessageRv.setHasFixedSize(true);
        leadershipMessageRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        leadershipMessageRv.setLayoutManager(manager);
        mListAdapter = new LeaderMessageAdapter(this , mMsgList);
        mAdapter = new RecyclerAdapterWithHF(mListAdapter);
        mAdapter.setOnItemClickListener(this);
        leadershipMessageRv.setAdapter(mAdapter);

        // Load more fires on its own when the list is scrolled to the end, and horizontal drags
        // are not taken as pulls.
        leadershipMessagePtr.setAutoLoadMoreEnable(true);
        leadershipMessagePtr.disableWhenHorizontalMove(true);
        // Starts the refresh 150 ms after setup; autoRefresh runs the handler below, which loads
        // page 0.
        leadershipMessagePtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                leadershipMessagePtr.autoRefresh(true);
            }
        }, 150);
        leadershipMessagePtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always starts again from the first page.
                pageIndex = 0;
                getLeaderMessageListData();
            }
        });
        leadershipMessagePtr.setOnLoadMoreListener(this);
    }

    private void getLeaderMessageListData() {
        // Request parameters: pageIndex is sent as a string, so page 2 goes as "2", and mine is
        // fixed to "false".
        Map<String , String >map  =new HashMap<>();
        map.put("userName" , username);
        map.put("pageSize" ,  pageSize);
        map.put("pageIndex" , ""+pageIndex);
        map.put("mine" , "false");
        map.put("token" , token);
        map.put("apiToken" , AppContext.APIToken);
        presenter.getLeadershipMessageData(map);
    }

    @Override
    public void showLeadershipMessageDatas(List<LearnGardenChildBean> datas) {
        dismissWaitingDialog();
        // Page 0 replaces the list and later pages append to it. A page with fewer than 10 items,
        // such as 7, is taken as the last, so load more is turned off; a full page of 10 leaves it
        // on.
        if (pageIndex == 0){
            mMsgList.clear();
            mMsgList.addAll(datas);
            mListAdapter.notifyDataSetChanged();
            leadershipMessagePtr.refreshComplete();
            if ((datas != null && datas.size() < 10) || datas == null){
                leadershipMessagePtr.setLoadMoreEnable(false);
            }else {
                leadershipMessagePtr.setLoadMoreEnable(true);
            }
        }else {
            mMsgList.addAll(datas);
            mListAdapter.notifyDataSetChanged();
            if ((datas != null && datas.size() < 10) || datas == null){
                // loadMoreComplete(false) tells the layout there is nothing more to load.
                leadershipMessagePtr.loadMoreComplete(false);
            }else {
                leadershipMessagePtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void loadMore() {
        pageIndex++;
        getLeaderMessageListData();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
        // After a failed load more, loadMoreComplete(true) keeps load more available so the user
        // can retry.
        if (pageIndex == 0){
            leadershipMessagePtr.refreshComplete();
        }else {
            leadershipMessagePtr.loadMoreComplete(true);
        }
        // Undoes the increment from loadMore. If page 3 fails, pageIndex goes back to 2, and the
        // next load more asks for page 3 again.
        if(pageIndex>0){
            pageIndex--;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // Ends the refresh or load more and rolls pageIndex back as showError does, then shows the
        // given message.
        if (pageIndex == 0){
            leadershipMessagePtr.refreshComplete();
        }else {
            leadershipMessagePtr.loadMoreComplete(true);
            pageIndex--;
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg , boolean isReLogin) {
        dismissWaitingDialog();
        if (pageIndex == 0){
            leadershipMessagePtr.refreshComplete();
        }else {
            leadershipMessagePtr.loadMoreComplete(true);
            pageIndex--;
        }
        // When a new login is required, reLogin replaces the toast.
        if(isReLogin){
            reLogin();
        }else{
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // An empty first page clears the list and turns load more off. An empty later page ends
        // load more and tells the user everything is loaded.
        if(pageIndex == 0){
            mMsgList.clear();
            mListAdapter.notifyDataSetChanged();
            leadershipMessagePtr.refreshComplete();
            leadershipMessagePtr.setLoadMoreEnable(false);
        }else{
            leadershipMessagePtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned only in initViews, so the check covers a destroy that comes before
        // it ran.
        if(presenter != null){
            presenter.detachView();
        }
    }
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // position indexes mMsgList directly; the selected id is passed as messageId together with
        // type "app".
        String id = mMsgList.get(position).getId();
        startActivity(new Intent(LeadershipMessageActivity.this , LeaderMsgDetailActivity.class)
                .putExtra("messageId" ,id)
                .putExtra("type" , "app"));
    }

    @OnClick(R.id.head_back_iv)
    public void onViewClicked(View view) {
        // Only the back button is bound to this method, so any other id is ignored.
        if (view.getId() == R.id.head_back_iv) {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen re-reads the credentials and reloads page 0, so a changed
        // login is picked up.
        username = Config.getStringValue(LeadershipMessageActivity.this , "username");
        token = Config.getStringValue(LeadershipMessageActivity.this , "token");
        pageIndex= 0;
        getLeaderMessageListData();
    }
}
