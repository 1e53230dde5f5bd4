/*
 * Shows the user's own messages as a paged list of ten rows, with pull-to-refresh for the first
 * page and automatic load-more for later pages. initViews reads the username and token from
 * Config, attaches a LeadershipMessagePresenter and sets up the list. Every request goes through
 * getLeaveMsgListData with the current pageIndex. The presenter answers through the view
 * callbacks, which read the same pageIndex to decide whether to replace the rows (page 0) or
 * append them, and whether to close the refresh header or the load-more footer. showError and the
 * two-argument showFailsMsg step pageIndex back after a failed later page.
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
import com.fenvoza.railway.app.module.learngarden.adapter.MyLeaveMessageAdapter;
import com.fenvoza.railway.app.module.learngarden.presenter.LeadershipMessageContract;
import com.fenvoza.railway.app.module.learngarden.presenter.LeadershipMessagePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 我的留言界面
 */
public class MyLeaveMessageActivity extends BaseActivity implements LeadershipMessageContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.my_leave_message_rv)
    RecyclerView myLeaveMessageRv;
    @BindView(R.id.my_leave_message_ptr)
    PtrClassicFrameLayout myLeaveMessagePtr;

    /**
     * Read from Config in initViews and again in onResume, so each later request carries the
     * values stored at that moment.
     */
    String username, token;
    LeadershipMessagePresenter presenter;

    MyLeaveMessageAdapter mListAdapter;
    RecyclerAdapterWithHF mAdapter;
    /**
     * Created once and handed to MyLeaveMessageAdapter; the callbacks change it in place and then
     * call notifyDataSetChanged, and onItemClick indexes into it.
     */
    List<LearnGardenChildBean> mMsgList;

    /**
     * Kept as text for the request map, and parsed with Integer.valueOf when a returned page is
     * checked for being short.
     */
    String pageSize = "10";
    /**
     * Zero-based page number: 0 means a refresh that replaces the rows, and any higher value is a
     * load-more that appends to them.
     */
    int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_learn_myleave_message;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.my_leave_msg));
        headMoreIv.setVisibility(View.INVISIBLE);

        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");

        presenter = new LeadershipMessagePresenter();
        // Attached before the list setup below schedules the first refresh request.
        presenter.attachView(this);
        //初始化我的留言列表
        initLeaveMsgListRv();
    }

    /**
     * @Description: 初始化我的留言列表
     */
    private void initLeaveMsgListRv() {
        mMsgList = new ArrayList<>();

        myLeaveMessageRv.setHasFixedSize(true);//设置recylerView的元素大小不变
        myLeaveMessageRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        myLeaveMessageRv.setLayoutManager(linearLayoutManager);
        mListAdapter = new MyLeaveMessageAdapter(this, mMsgList);
        // The list adapter is wrapped in RecyclerAdapterWithHF; item clicks are registered on the
        // wrapper and arrive in onItemClick.
        mAdapter = new RecyclerAdapterWithHF(mListAdapter);
        mAdapter.setOnItemClickListener(this);
        myLeaveMessageRv.setAdapter(mAdapter);

        //设置下拉刷新配置
        myLeaveMessagePtr.setAutoLoadMoreEnable(true);
        myLeaveMessagePtr.disableWhenHorizontalMove(true);
        // Starts the pull-down 150 ms after setup; the handler is set on the next statement,
        // before the delay runs out, so onRefreshBegin is in place to load page 0.
        myLeaveMessagePtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                myLeaveMessagePtr.autoRefresh(true);
            }
        }, 150);
        myLeaveMessagePtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down always restarts at page 0, so showLeadershipMessageDatas replaces
                // the list instead of appending to it.
                pageIndex = 0;
                getLeaveMsgListData();
            }
        });
        myLeaveMessagePtr.setOnLoadMoreListener(this);
    }

    /**
     * @Description: 加载我的留言列表
     */
    private void getLeaveMsgListData() {
        // pageIndex is sent as text, for example "2" for the third page, together with pageSize
        // "10" and mine set to "true".
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userName", username);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex + "");
        params.put("mine", "true");
        params.put("apiToken", AppContext.APIToken);
        presenter.getLeadershipMessageData(params);
    }

    @Override
    public void showLeadershipMessageDatas(List<LearnGardenChildBean> beanList) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mMsgList.clear();
            mMsgList.addAll(beanList);
            mListAdapter.notifyDataSetChanged();
            myLeaveMessagePtr.refreshComplete();

            // A page shorter than pageSize marks the end: 7 rows give 7 < 10 and load-more is
            // switched off, while a full page of 10 keeps it on.
            if ((beanList != null && beanList.size() < Integer.valueOf(pageSize)) || beanList == null) {
                myLeaveMessagePtr.setLoadMoreEnable(false);
            } else {
                myLeaveMessagePtr.setLoadMoreEnable(true);
            }
        } else {
            mMsgList.addAll(beanList);
            mListAdapter.notifyDataSetChanged();

            // Same short-page test for later pages; false closes the footer with no more loading
            // offered, and true leaves load-more available.
            if ((beanList != null && beanList.size() < Integer.valueOf(pageSize)) || beanList == null) {
                myLeaveMessagePtr.loadMoreComplete(false);
            } else {
                myLeaveMessagePtr.loadMoreComplete(true);
            }
        }

    }

    @OnClick({R.id.head_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void loadMore() {
        // Advances to the next page before requesting it; a failure reported back undoes this
        // step.
        pageIndex++;
        getLeaveMsgListData();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
        // A failed refresh closes the header; a failed later page closes the footer but passes
        // true, so load-more stays on for a retry.
        if (pageIndex == 0) {
            myLeaveMessagePtr.refreshComplete();
        } else {
            myLeaveMessagePtr.loadMoreComplete(true);
        }

        // Undoes the increment from loadMore: if page 3 fails, pageIndex goes back to 2, and the
        // next loadMore asks for 3 again.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        // Only the pull-down header is closed here, and pageIndex is left as it is.
        myLeaveMessagePtr.refreshComplete();
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean b) {
        dismissWaitingDialog();
        // The refresh indicator or the load-more footer is closed, depending on the page requested.
        if (pageIndex == 0) {
            myLeaveMessagePtr.refreshComplete();
        } else {
            myLeaveMessagePtr.loadMoreComplete(true);
            pageIndex--;
        }
        // b chooses between sending the user through reLogin and showing the message as a toast.
        if (b) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // With no data on page 0 the previous rows are cleared and load-more is turned off.
        if (pageIndex == 0) {
            mMsgList.clear();
            mListAdapter.notifyDataSetChanged();
            myLeaveMessagePtr.refreshComplete();
            myLeaveMessagePtr.setLoadMoreEnable(false);
        } else {
            // On a later page the rows already shown stay, load-more ends, and a toast reports
            // that all data has been loaded.
            myLeaveMessagePtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The click position is used directly as an index into mMsgList, and the detail screen
        // receives the message id and the type "app".
        String messageId = mMsgList.get(position).getId();
        startActivity(new Intent(this, LeaderMsgDetailActivity.class)
                .putExtra("messageId", messageId)
                .putExtra("type", "app"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the credentials and reloads page 0 every time the screen resumes, for example
        // on returning from LeaderMsgDetailActivity.
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        //获取我的留言列表
        pageIndex = 0;
        getLeaveMsgListData();
    }
}
