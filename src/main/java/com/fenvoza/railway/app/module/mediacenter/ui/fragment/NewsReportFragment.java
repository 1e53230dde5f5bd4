/*
 * Shows a paged news list for one fixed catalog alias in a pull-to-refresh RecyclerView and opens
 * a detail screen when a row is tapped. initViews creates and attaches the presenter, wires the
 * list, and subscribes to RxBus events; the list wiring schedules an automatic refresh after 150
 * ms. Pull-to-refresh resets pageIndex to 0 and load-more increments it before each request. The
 * presenter then calls back one of the View methods, which branch on pageIndex to decide whether
 * to replace or append rows and whether to close the header or the footer. mList is shared with
 * the adapter, and pageIndex is rolled back by the failure callbacks so that a retry asks for the
 * same page.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.hjq.toast.ToastUtils;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseLazyFragment;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;
import com.fenvoza.railway.app.module.news.presenter.NewsListContract;
import com.fenvoza.railway.app.module.news.presenter.NewsListPresenter;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.news.ui.adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 通讯员之家
 */
public class NewsReportFragment extends BaseLazyFragment implements NewsListContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {

    //通讯员之家
    String catalogAlias = "rmzx_txyzj";

    private static final String ARG_PARAM1 = "param1";
    String mParam1;
    @BindView(R.id.content_list_rv)
    RecyclerView contentListRv;
    @BindView(R.id.content_list_ptr)
    PtrClassicFrameLayout contentListPtr;
    Unbinder unbinder;

    private NewsListPresenter presenter;
    /**
     * Zero-based page counter. A value of 0 means the pending request is a refresh, and every
     * result callback branches on it.
     */
    int pageIndex = 0;
    /**
     * Sent as a string. The result handlers compare the batch size against a literal 10, so
     * changing this value also requires changing those checks.
     */
    String pageSize = "10";

    List<NewsListDataBean> mList;
    NewsListAdapter newsListAdapter;
    RecyclerAdapterWithHF mAdapter;
    Subscription subscription;


    public NewsReportFragment() {

    }

    /**
     * Stores param1 under ARG_PARAM1 so that onCreate can read it back from the arguments,
     * including after the fragment is recreated.
     */
    public static NewsReportFragment newInstance(String param1) {
        NewsReportFragment fragment = new NewsReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fm_mediacenter_newsreport;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before initContentListRv runs, because the delayed auto-refresh
        // it schedules calls getNewsListData, which uses presenter.
        presenter=new NewsListPresenter();
        presenter.attachView(this);
        initContentListRv();
        updateListData();
    }

    /**
     * 获取列表数据
     */
    private void getNewsListData() {
        // Builds the query. pageIndex is turned into a string, so after two load-mores it is sent
        // as "2".
        Map<String, String> map = new HashMap<>();
        map.put("catalogAlias", catalogAlias);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex + "");
        map.put("apiToken", AppContext.APIToken);
        presenter.getNewsListData(map);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadMore() {
        // Incremented before the request. The failure callbacks decrement it again to undo a page
        // that never arrived.
        pageIndex++;
        getNewsListData();
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        // On page 0 the refresh header is closed. Otherwise the footer is closed with more data
        // still allowed, so the user can retry.
        if (pageIndex == 0) {
            contentListPtr.refreshComplete();
        } else {
            contentListPtr.loadMoreComplete(true);
        }
        // Rolls back the load-more increment. For example, a failed request for page 3 returns
        // pageIndex to 2, so the next loadMore asks for page 3 again.
        if (pageIndex > 0)
            pageIndex--;
    }

    @Override
    public void complete() {

    }

    @Override
    public void showFailsMsg(String result) {
        dismissWaitingDialog();
        // Same handling as showError, except the rollback happens only in the load-more branch and
        // the message comes from the caller.
        if (pageIndex == 0) {
            contentListPtr.refreshComplete();
        } else {
            contentListPtr.loadMoreComplete(true);
            pageIndex--;
        }
        ToastUtils.show(result);
    }

    @Override
    public void showFailsMsg(String apierror, boolean Error) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            contentListPtr.refreshComplete();
        } else {
            contentListPtr.loadMoreComplete(true);
            pageIndex--;
        }
        ToastUtils.show(apierror);
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // An empty first page clears the list and turns load-more off; an empty later page just
        // ends the footer and tells the user everything is loaded.
        if (pageIndex == 0) {
            mList.clear();
            newsListAdapter.notifyDataSetChanged();
            contentListPtr.refreshComplete();
            contentListPtr.setLoadMoreEnable(false);
        } else {
            contentListPtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    @Override
    public void showNoMoreSpecialData() {
    }

    @Override
    public void setAnswerAlias(String catalogAlias) {
    }

    @Override
    public void showNewListDatas(List<NewsListDataBean> newListDataBeanList) {
        dismissWaitingDialog();
        // mList is the same list the adapter holds, so it is mutated in place and then notified
        // rather than replaced.
        if (pageIndex == 0) {
            mList.clear();
            if (newListDataBeanList != null) {
                mList.addAll(newListDataBeanList);
            }
            newsListAdapter.notifyDataSetChanged();
            contentListPtr.refreshComplete();
            // A null batch or one with fewer than 10 items is treated as the last page. For
            // example, 7 items turns load-more off. Exactly 10 keeps it on, and if the next page
            // is empty that case reaches showNoMoreData.
            if ((newListDataBeanList != null && newListDataBeanList.size() < 10) || newListDataBeanList == null) {  //“上拉加载更多”是否可用
                contentListPtr.setLoadMoreEnable(false);//没有更多数据了
            } else {
                contentListPtr.setLoadMoreEnable(true);
            }
        } else {
            if (newListDataBeanList != null) {
                mList.addAll(newListDataBeanList);
            }
            newsListAdapter.notifyDataSetChanged();
            if ((newListDataBeanList != null && newListDataBeanList.size() < 10) || newListDataBeanList == null) {  //“上拉加载更多”是否可用
                // Passing false closes the footer and marks that no more data exists. Passing true
                // leaves further loading available.
                contentListPtr.loadMoreComplete(false);
            } else {
                contentListPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showSpecialSubTopicDatas(List<SpecialTopicDataBean> subTopicDataList) {

    }

    private void initContentListRv() {
        // Creates a fresh list and fresh adapters on each call. Event code 7 reruns this method,
        // which discards the current rows and schedules another auto-refresh.
        mList = new ArrayList<>();
        contentListRv.setHasFixedSize(true);
        contentListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentListRv.setLayoutManager(linearLayoutManager);
        newsListAdapter = new NewsListAdapter(mList, getActivity());
        mAdapter = new RecyclerAdapterWithHF(newsListAdapter);
        mAdapter.setOnItemClickListener(this);
        contentListRv.setAdapter(mAdapter);

        //是否可以上拉自动加载更多。
        contentListPtr.setAutoLoadMoreEnable(true);
        //解决横向滑动与下拉刷新的冲突
        contentListPtr.disableWhenHorizontalMove(true);

        // The delayed autoRefresh shows the header and fires onRefreshBegin, which loads the first
        // page.
        contentListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentListPtr.autoRefresh(true);
            }
        }, 150);
        contentListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//下拉刷新
                // Resets to the first page, so the result callbacks replace the list instead of
                // appending to it.
                pageIndex = 0;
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
        // Cancels the RxBus subscription so that events posted after destruction no longer rebuild
        // the list.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The click position is used directly as an index into mList.
        String newsID = mList.get(position).getId();
        String resType = mList.get(position).getRestype();
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("id", newsID);//资讯的ID
        intent.putExtra("resType", resType);//文章类型
        intent.putExtra("title", "通讯员之家");
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields through the binding's unbind.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields onto the view inflated by the base class, and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 更新列表数据
     */
    public void updateListData() {
        // Receives every Event posted on the bus. The subscription is stored so that onDestroy can
        // cancel it.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        // Resubscribes after an error by calling this method again, which replaces
                        // the stored subscription.
                        updateListData();
                    }

                    @Override
                    public void onNext(Event event) {
                        Log.e("onNext", "" + event.getEventCode());
                        // Only event code 7 is acted on. It rebuilds the list and triggers a new
                        // refresh.
                        if (event.getEventCode() == 7) {
                            initContentListRv();
                        }
                    }
                });
    }
}
