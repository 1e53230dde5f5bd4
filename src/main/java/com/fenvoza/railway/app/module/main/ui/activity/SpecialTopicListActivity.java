/*
 * Shows a special-topic screen with a horizontal strip of sub-topics, loaded for the catalog alias
 * passed in the intent, and a pull-to-refresh news list for the selected sub-topic. initViews
 * reads the intent extras, builds the strip and subscribes to the RxBus. It then opens login when
 * no username is stored, or otherwise asks the presenter for sub-topics. The presenter answers
 * through the NewsListContract.View callbacks, and the first sub-topic result sets catalogAlias
 * and builds the news list. That list's refresh and load-more requests page through
 * getNewsListData using the shared pageIndex, and every callback treats pageIndex zero as a
 * refresh and any higher value as a load-more.
 */
package com.fenvoza.railway.app.module.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.adapter.SpecialSubTopicAdapter;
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

public class SpecialTopicListActivity extends BaseActivity implements NewsListContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, OnItemClickListener {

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
    @BindView(R.id.special_subtopic_list_rv)
    RecyclerView specialSubtopicListRv;
    /**
     * Title from the intent, shown in the header and forwarded to the news detail screen.
     */
    String contentTitle;
    /**
     * Parent catalog alias from the "catalogAlias" extra; used only to request the sub-topics.
     */
    String alias;
    /**
     * Alias of the selected sub-topic, sent with every news page request and replaced when a
     * sub-topic is clicked.
     */
    String catalogAlias;
    /**
     * Backing list of newsListAdapter; stays null until a non-empty sub-topic result runs
     * initContentListRv.
     */
    List<NewsListDataBean> mList;
    RecyclerAdapterWithHF mAdapter;
    /**
     * Zero-based page of the latest news request; zero means refresh handling, anything higher
     * means load-more handling.
     */
    int pageIndex = 0;
    String pageSize = "10";
    NewsListAdapter newsListAdapter;
    SpecialSubTopicAdapter specialSubTopicAdapter;
    List<SpecialTopicDataBean> specialTopicDataBeanList;
    private NewsListPresenter presenter;
    Subscription subscription;
    String from;
    String userName;
    /**
     * Lets onResume skip the resume right after initViews and the one after returning from a news
     * detail.
     */
    private boolean isFirstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_special_topic_list;
    }

    @Override
    protected void initViews() {
        headMoreIv.setVisibility(View.INVISIBLE);
        presenter = new NewsListPresenter();
        presenter.attachView(this);
        contentTitle = getIntent().getStringExtra("contentTitle");
        headTitleTv.setText(contentTitle + "");
        alias = getIntent().getStringExtra("catalogAlias");
        from = getIntent().getStringExtra("from");
        userName = Config.getStringValue(this, "username");
        // The strip and its list must exist before any sub-topic result arrives in
        // showSpecialSubTopicDatas.
        initSpecialSubTipicContent();
        // 注册RxBus事件
        updateListDataStatus();
        // With no stored username nothing is fetched here; a later onResume re-reads the username
        // and fetches once the flag is cleared.
        if (StringUtil.isNull(userName)) {
            startActivity(new Intent(this, LoginActivity.class).putExtra("from", "start_up_page"));
        } else {
            getSpecialSubTopicData();
        }
    }

    /**
     * Answered through showSpecialSubTopicDatas, or showNoMoreSpecialData when there are no
     * sub-topics.
     */
    private void getSpecialSubTopicData() {
        Map<String, String> map = new HashMap<>();
        map.put("alias", alias);
        map.put("apiToken", AppContext.APIToken);
        presenter.getSpecialSubTopicData(map);
    }

    /**
     * Nested scrolling is off so the strip does not take part in the outer scroll; item clicks
     * arrive in onItemClickListener(int).
     */
    public void initSpecialSubTipicContent() {
        specialSubtopicListRv.setHasFixedSize(true);
        specialSubtopicListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        specialSubtopicListRv.setLayoutManager(layoutManager);
        specialTopicDataBeanList = new ArrayList<>();
        specialSubTopicAdapter = new SpecialSubTopicAdapter(specialTopicDataBeanList, this);
        specialSubTopicAdapter.setOnItemClickListener(this);
        specialSubtopicListRv.setAdapter(specialSubTopicAdapter);
    }


    @OnClick({R.id.head_back_iv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                // Only when opened with from set to start_up_page does back open MainActivity
                // before finishing.
                if (StringUtil.isNotNull(from) && "start_up_page".equals(from)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
        }
    }


    /**
     * Answered through showNewListDatas, showNoMoreData, showError or showFailsMsg, which read
     * pageIndex to pick refresh or load-more handling.
     */
    private void getNewsListData() {
        Map map = new HashMap();
        map.put("catalogAlias", catalogAlias);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex + "");
        map.put("apiToken", AppContext.APIToken);
        presenter.getNewsListData(map);
    }

    @Override
    public void loadMore() {
        // Incremented before the request so failure callbacks can undo it: a load-more from page 2
        // asks for 3, and a failure brings pageIndex back to 2 so the retry asks for 3 again.
        pageIndex++;
        getNewsListData();
    }

    @Override
    public void complete() {
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        // Page zero ends the pull header; later pages end the footer with load-more still enabled
        // so the user can retry.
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
    public void showFailsMsg(String message) {
        dismissWaitingDialog();
        // Ends only the refresh header and leaves pageIndex as it is.
        contentListPtr.refreshComplete();
        ToastUtils.show(message);
    }

    @Override
    public void showFailsMsg(String message, boolean b) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            contentListPtr.refreshComplete();
        } else {
            contentListPtr.loadMoreComplete(true);
            // Reached only when pageIndex is above zero, so this rollback cannot go below zero.
            pageIndex--;
        }
        ToastUtils.show(message);
    }

    @Override
    public void showNewListDatas(List<NewsListDataBean> list) {
        dismissWaitingDialog();
        // Page zero replaces the list contents, while later pages append to them.
        if (pageIndex == 0) {
            mList.clear();
            mList.addAll(list);
            newsListAdapter.notifyDataSetChanged();
            contentListPtr.refreshComplete();
            // A null list or one shorter than the page size of 10 marks the last page: 7 items on
            // page 0 disable load-more, while 10 items keep it on.
            if (list != null && list.size() < 10 || list == null) {
                contentListPtr.setLoadMoreEnable(false);
            } else {
                contentListPtr.setLoadMoreEnable(true);
            }
        } else {
            mList.addAll(list);
            newsListAdapter.notifyDataSetChanged();
            if (list != null && list.size() < 10 || list == null) {
                contentListPtr.loadMoreComplete(false);
            } else {
                contentListPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // An empty first page clears any earlier items; an empty later page only stops load-more.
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
    public void showSpecialSubTopicDatas(List<SpecialTopicDataBean> list) {
        // The contents are replaced in place because the adapter was built on this same list
        // object.
        specialTopicDataBeanList.clear();
        specialTopicDataBeanList.addAll(list);
        specialSubTopicAdapter.notifyDataSetChanged();
        if (list.size() == 0 || list.isEmpty()) {

        } else {
            // The first sub-topic becomes the selection; every non-empty result, including
            // refetches from onResume, rebuilds the news list and schedules a fresh page-zero
            // load.
            catalogAlias = list.get(0).getAlias();
            initContentListRv();
        }

    }

    @Override
    public void showNoMoreSpecialData() {
        dismissWaitingDialog();
        ToastUtils.show("暂无分类");
    }

    @Override
    public void setAnswerAlias(String catalogAlias) {
    }

    /**
     * Runs only after catalogAlias is set, so the delayed auto refresh requests a known sub-topic.
     */
    private void initContentListRv() {
        mList = new ArrayList<>();
        contentListRv.setHasFixedSize(true);
        contentListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        contentListRv.setLayoutManager(layoutManager);
        newsListAdapter = new NewsListAdapter(mList, this);
        mAdapter = new RecyclerAdapterWithHF(newsListAdapter);
        mAdapter.setOnItemClickListener(this);
        contentListRv.setAdapter(mAdapter);
        contentListPtr.setAutoLoadMoreEnable(true);
        contentListPtr.disableWhenHorizontalMove(true);
        // The refresh is posted 150 ms later; the refresh it starts runs onRefreshBegin below and
        // loads page zero.
        contentListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentListPtr.autoRefresh(true);
            }
        }, 150);
        contentListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新
                pageIndex = 0;
                // Resetting pageIndex first makes the reply take the refresh path and replace the
                // list.
                getNewsListData();
            }
        });
        contentListPtr.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter and unsubscribing stop presenter callbacks and RxBus events from
        // reaching this activity once it is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // Makes the onResume after returning from the detail screen skip the sub-topic reload.
        isFirstLoad = true;
        String id = mList.get(position).getId();
        String restype = mList.get(position).getRestype();
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("resType", restype);
        intent.putExtra("title", contentTitle);
        startActivity(intent);
    }

    @Override
    public void onItemClickListener(int position) {
        // Switches the sub-topic and reloads from page zero without the pull header, so the reply
        // replaces the current list.
        catalogAlias = specialTopicDataBeanList.get(position).getAlias();
        pageIndex = 0;
        getNewsListData();
    }

    // 收到事件码7时刷新列表数据
    public void updateListDataStatus() {
        // Each call subscribes again and overwrites this field, including the call made from
        // onError.
        subscription = RxBus.getInstance().
                toObserverable(Event.class).
                subscribe
                        (new Subscriber<Event>() {
                            @Override
                            public void onCompleted() {

                            }

                            // If onError is ever called, RxJava delivers no further events to this
                            // subscriber, so it subscribes again and code 7 keeps refreshing the list.
                            @Override
                            public void onError(Throwable e) {
                                Log.e("onError", "" + e);
                                updateListDataStatus();
                            }

                            @Override
                            public void onNext(Event event) {
                                Log.e("onNext", event.getEventCode() + "");
                                // Code 7 reloads page zero of the current sub-topic.
                                if (event.getEventCode() == 7) {
                                    pageIndex = 0;
                                    getNewsListData();
                                }
                            }
                        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            // Later resumes re-read the stored username: with none, login opens; otherwise
            // sub-topics are refetched, which rebuilds the news list.
            userName = Config.getStringValue(this, "username");
            if (StringUtil.isNull(userName)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                getSpecialSubTopicData();
            }
        }
    }

}
