/*
 * Shows the learning-credit total and a paged record list, loading pages through
 * LearnScoreListPresenter, which answers through the View callbacks below. initViews reads the
 * stored username and token, attaches the presenter, builds the list and subscribes to the event
 * bus. Pull-to-refresh loads page 0, which the delayed autoRefresh triggers once on start, and
 * scrolling to the end calls loadMore for the next page. pageIndex is shared between requests and
 * callbacks: each callback uses it to choose between replacing and appending, and between ending
 * refresh and ending load-more, and the error paths step it back.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.PointListDataBean;
import com.fenvoza.railway.app.module.learngarden.presenter.LearnScoreListContract;
import com.fenvoza.railway.app.module.learngarden.presenter.LearnScoreListPresenter;
import com.fenvoza.railway.app.module.personal.ui.adapter.PointListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 学分记录: the user's learning-credit total and the paged list of credit records.
 */
public class LearnScoreActivity extends BaseActivity implements LearnScoreListContract.View, OnLoadMoreListener {
    @BindView(R.id.blue_head_back_iv)
    ImageView blueHeadBackIv;
    @BindView(R.id.blue_head_title_tv)
    TextView blueHeadTitleTv;
    @BindView(R.id.my_score_tv)
    TextView myScoreTv;
    @BindView(R.id.my_score_tip_tv)
    TextView myScoreTipTv;
    @BindView(R.id.learn_score_record_rv)
    RecyclerView learnScoreRecordRv;
    @BindView(R.id.learn_score_record_ptr)
    PtrClassicFrameLayout learnScoreRecordPtr;

    /**
     * The page-fullness checks below compare against the literal 10, so this value and those
     * checks must match.
     */
    String pageSize = "10";
    /**
     * Page 0 is the first page. A response for page 0 replaces the list, any later page appends.
     */
    int pageIndex = 0;
    /**
     * These are read from Config in initViews and again on each login event, and every request
     * sends the values current at that moment.
     */
    String username;
    String token;

    LearnScoreListPresenter presenter;
    /**
     * This is the event-bus subscription. updateUserScore replaces it after an error, and
     * onDestroy unsubscribes whichever one is current.
     */
    Subscription subscription;

    PointListAdapter pointListAdapter;
    /**
     * This wrapper around pointListAdapter is the adapter actually set on the list, while data
     * changes are notified on the inner pointListAdapter.
     */
    RecyclerAdapterWithHF mAdapter;
    /**
     * This list is shared with pointListAdapter, so clearing or adding here changes what the
     * adapter shows once it is notified.
     */
    List<PointListDataBean> mPointList;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_learn_score;
    }

    @Override
    protected void initViews() {
        blueHeadTitleTv.setText(getResources().getString(R.string.learn_score));
        username = Config.getStringValue(LearnScoreActivity.this, "username");
        token = Config.getStringValue(LearnScoreActivity.this, "token");
        myScoreTipTv.setText(getResources().getString(R.string.learn_score));
        // The presenter is attached before the list is set up because every load goes through it.
        presenter = new LearnScoreListPresenter();
        presenter.attachView(this);
        initLearnScoreListRv();
        updateUserScore();
    }

    private void initLearnScoreListRv() {
        mPointList = new ArrayList<>();

        // Nested scrolling is off and auto-measure is on, so the list takes its content's height
        // inside the refresh layout.
        learnScoreRecordRv.setHasFixedSize(true);
        learnScoreRecordRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        learnScoreRecordRv.setLayoutManager(linearLayoutManager);
        pointListAdapter = new PointListAdapter(mPointList, this);
        mAdapter = new RecyclerAdapterWithHF(pointListAdapter);
        learnScoreRecordRv.setAdapter(mAdapter);

        learnScoreRecordPtr.setAutoLoadMoreEnable(true);
        learnScoreRecordPtr.disableWhenHorizontalMove(true);
        // Runs 150 ms later, after the refresh handler below is set, so the automatic refresh
        // goes through onRefreshBegin and loads page 0.
        learnScoreRecordPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                learnScoreRecordPtr.autoRefresh(true);
            }
        }, 150);

        learnScoreRecordPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets to the first page, so its response replaces the whole list.
                pageIndex = 0;
                getLearnScoreListData();
            }
        });

        learnScoreRecordPtr.setOnLoadMoreListener(this);
    }

    private void getLearnScoreListData() {
        // Each call builds a fresh parameter map. pageIndex is sent as a decimal string, so page 2
        // becomes "2".
        Map<String, String> map = new HashMap<String, String>();
        map.put("userName", username);
        map.put("pageSize", pageSize);
        map.put("pageIndex", "" + pageIndex);
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);
        presenter.getLearnScoreListData(map);
    }

    @Override
    public void showLearnScoreListDatas(List<PointListDataBean> datas, String scoreCount) {
        // A missing total is shown as "0".
        if (StringUtil.isNull(scoreCount))
            scoreCount = "0";
        myScoreTv.setText("" + scoreCount);
        dismissWaitingDialog();
        // For example, page 0 returns 10 records, so the list is replaced and load-more stays on.
        // loadMore then asks for page 1, which returns 4 records, so they are appended to make 14
        // rows and load-more ends.
        if (pageIndex == 0) {
            mPointList.clear();
            if (datas != null) {
                mPointList.addAll(datas);
            }
            pointListAdapter.notifyDataSetChanged();
            learnScoreRecordPtr.refreshComplete();
            // A null page or one with fewer than 10 items is the last page.
            if ((datas != null && datas.size() < 10) || datas == null) {
                learnScoreRecordPtr.setLoadMoreEnable(false);
            } else {
                learnScoreRecordPtr.setLoadMoreEnable(true);
            }
        } else {
            if (datas != null) {
                mPointList.addAll(datas);
            }
            pointListAdapter.notifyDataSetChanged();
            if ((datas != null && datas.size() < 10) || datas == null) {
                learnScoreRecordPtr.loadMoreComplete(false);
            } else {
                learnScoreRecordPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void loadMore() {
        // The index is incremented before the request, so the callback sees the page it is
        // answering. The error paths step it back if that page fails.
        pageIndex++;
        getLearnScoreListData();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
        // For example, page 1 fails: load-more completes with more still allowed, and pageIndex
        // drops back to 0, so the next loadMore asks for page 1 again.
        if (pageIndex == 0) {
            learnScoreRecordPtr.refreshComplete();
        } else {
            learnScoreRecordPtr.loadMoreComplete(true);
        }
        // Steps the page back so a retry asks for the same page.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        learnScoreRecordPtr.refreshComplete();
        ToastUtils.show(msg);
    }

    /**
     * Unlike the one-argument form, this one also ends load-more for a failed later page and steps
     * pageIndex back.
     */
    @Override
    public void showFailsMsg(String msg, boolean isReLogin) {
        dismissWaitingDialog();
        learnScoreRecordPtr.refreshComplete();
        if (pageIndex > 0) {
            learnScoreRecordPtr.loadMoreComplete(true);
            pageIndex--;
        }
        // When isReLogin is true the user is sent to log in again and msg is not shown.
        if (isReLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // An empty first page turns load-more off without a message; an empty later page ends
        // load-more and says so.
        if (pageIndex == 0) {
            mPointList.clear();
            pointListAdapter.notifyDataSetChanged();
            learnScoreRecordPtr.refreshComplete();
            learnScoreRecordPtr.setLoadMoreEnable(false);
        } else {
            learnScoreRecordPtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    /**
     * The completion signal needs no action, because each result callback already dismisses the
     * dialog and ends the refresh or load-more.
     */
    @Override
    public void complete() {

    }

    @OnClick(R.id.blue_head_back_iv)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so it just closes the screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter and unsubscribing stop further presenter results and login
        // events from reaching this finished screen.
        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * After a new login (event 3) the credentials are read again and the list reloads from page 0.
     */
    private void updateUserScore() {
        // Receives every Event posted on the bus but acts only on code 3.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        // An Rx subscriber receives nothing after onError, so this subscribes
                        // again to keep listening, and the new subscription replaces the field.
                        updateUserScore();
                    }

                    @Override
                    public void onNext(Event event) {
                        if (event.getEventCode() == 3) {
                            username = Config.getStringValue(LearnScoreActivity.this, "username");
                            token = Config.getStringValue(LearnScoreActivity.this, "token");
                            pageIndex = 0;
                            // Reloading from page 0 replaces the list with the records of the
                            // newly logged-in user.
                            getLearnScoreListData();
                        }
                    }
                });
    }
}
