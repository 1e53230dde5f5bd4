/*
 * Shows paged news lists for a catalog chosen by the "name" extra, in one of three layouts, and
 * sends typed keywords to a search result screen. initViews reads the extra, attaches the
 * presenter, builds the first list and subscribes to the event bus. The second and third lists are
 * built only when their tab is first selected. Each list's pull-to-refresh resets that list's page
 * index to 0 and asks for page 0, while load-more advances the index of the list for the current
 * catalogAlias. The presenter reports the request's alias through setAnswerAlias before each
 * answer, and the answer callbacks use that alias and the page index to choose between replacing
 * and appending, and between ending a refresh and ending a load-more.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.db.SearchDatabase;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.ClearEditText;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;
import com.fenvoza.railway.app.module.news.presenter.NewsListContract;
import com.fenvoza.railway.app.module.news.presenter.NewsListPresenter;
import com.fenvoza.railway.app.module.news.ui.adapter.NewsListAdapter;
import com.fenvoza.railway.app.module.search.ui.activity.SearchResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * Hosts up to three tabbed news lists plus a keyword search box. Every presenter callback picks
 * the list, page index and pull-to-refresh layout from the alias of the request it answers, not
 * from the tab now selected, so an answer that arrives after a tab switch still reaches its own
 * tab. Any alias other than the second and third tab aliases, including "wzjd" and
 * "rdxw_rdxw", goes to the first list.
 */
public class NewsListActivity extends BaseActivity implements NewsListContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.ll_news_list_matrix)
    LinearLayout llNewsListMatrix;
    @BindView(R.id.tab_first_tv)
    TextView tabFirstTv;
    @BindView(R.id.tab_first_line)
    View tabFirstLine;
    @BindView(R.id.tab_first_ll)
    LinearLayout tabFirstLl;
    @BindView(R.id.tab_second_tv)
    TextView tabSecondTv;
    @BindView(R.id.tab_second_line)
    View tabSecondLine;
    @BindView(R.id.tab_second_ll)
    LinearLayout tabSecondLl;
    @BindView(R.id.tab_third_tv)
    TextView tabThirdTv;
    @BindView(R.id.tab_third_line)
    View tabThirdLine;
    @BindView(R.id.tab_third_ll)
    LinearLayout tabThirdLl;
    @BindView(R.id.module_second_rv)
    RecyclerView moduleSecondRv;
    @BindView(R.id.module_first_rv)
    RecyclerView moduleFirstRv;
    @BindView(R.id.module_first_ptr)
    PtrClassicFrameLayout moduleFirstPtr;
    @BindView(R.id.module_second_ptr)
    PtrClassicFrameLayout moduleSecondPtr;
    @BindView(R.id.news_list_back_iv)
    ImageView newsListBackIv;
    @BindView(R.id.news_list_search_word_et)
    ClearEditText newsListSearchWordEt;
    @BindView(R.id.module_third_rv)
    RecyclerView moduleThirdRv;
    @BindView(R.id.module_third_ptr)
    PtrClassicFrameLayout moduleThirdPtr;
    /**
     * Backing lists handed to each NewsListAdapter; the second and third stay null until
     * initSecondNewsListRv or initThirdNewsListRv runs on the first selection of their tab.
     */
    List<NewsListDataBean> mFirstNewsList, mSecondNewsList, mThirdNewsList;
    private NewsListPresenter newsListPresenter;
    /**
     * Header/footer wrappers around each NewsListAdapter; after a backing list changes,
     * notifyDataSetChanged is called on the wrapper, not on the inner adapter.
     */
    RecyclerAdapterWithHF mFirstAdapter, mSecondAdapter, mThirdAdapter;
    /**
     * isSecond and isThird start true and are cleared in setSelect, so each of those two lists is
     * built at most once per activity.
     */
    private boolean isSecond = true;
    private boolean isThird = true;
    /**
     * Holds the inner adapter of whichever list was built last; each wrapper keeps its own inner
     * adapter.
     */
    NewsListAdapter newsListAdapter;
    String name;

    /**
     * Alias sent with the next request and used by loadMore, onItemClick and the bus refresh; it
     * follows the selected tab.
     */
    String catalogAlias;
    /**
     * Title passed to the detail screen; for the tabbed layout it is the selected tab's string
     * resource, not the header title.
     */
    String catalogAliasName;
    /**
     * The catalogAlias of the request being answered, set by the presenter before each callback.
     */
    String answerAlias;
    /**
     * Zero-based page index per list: 0 means the next answer replaces the list, a higher value
     * means it is appended.
     */
    int firstPageIndex = 0, secondPageIndex = 0, thirdPageIndex = 0;
    /**
     * Kept as a string because it goes straight into the request map; showNewListDatas parses it
     * to spot a short page.
     */
    String pageSize = "10";

    Subscription subscription;
    SearchDatabase searchDatabase;
    String searchStr;
    /**
     * Set during the history scan when the keyword is already stored; it is carried between
     * searches until a non-empty keyword clears it.
     */
    boolean isContain = false;
    List<String> hisSearchList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_news_list;
    }

    @Override
    protected void initViews() {
        // initData sets catalogAlias and the layout before the presenter exists, but the first
        // list's refresh is posted with a delay, so it fires only after this method has attached
        // the presenter.
        initData();
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);

        searchDatabase = new SearchDatabase(this);
        newsListSearchWordEt.setOnEditorActionListener(this);
        initNewsListRv();
        setSelect(1);
        // Subscribes to the event bus; the subscription is kept in the field so onDestroy can end
        // it.
        updateNewsListStatus();
    }

    private void initData() {

        // "融矩阵".equals(name) and "文章荐读".equals(name) are false for a null extra, so a missing name
        // takes the last branch.
        name = getIntent().getStringExtra("name");
        catalogAliasName = name;
        // The header shows the raw name even when catalogAliasName is changed below for the tabbed
        // layout.
        headTitleTv.setText(catalogAliasName);
        headMoreIv.setVisibility(View.INVISIBLE);
        // Tabbed layout: tabs and search bar shown, starting on the first tab's alias and title.
        if ("融矩阵".equals(name)) {
            findViewById(R.id.module_newlist_head).setVisibility(View.GONE);
            llNewsListMatrix.setVisibility(View.VISIBLE);
            findViewById(R.id.module_search_head).setVisibility(View.VISIBLE);
            catalogAlias = "rdxw_xmtjz_zytl";
            catalogAliasName = getResources().getString(R.string.rdxw_xmtjz_zytl);
        } else if ("文章荐读".equals(name)) {
            findViewById(R.id.module_newlist_head).setVisibility(View.VISIBLE);
            llNewsListMatrix.setVisibility(View.GONE);
            findViewById(R.id.module_search_head).setVisibility(View.GONE);
            catalogAlias = "wzjd";

        } else {
            // Default layout: only the search bar, with the "rdxw_rdxw" alias.
            findViewById(R.id.module_newlist_head).setVisibility(View.GONE);
            llNewsListMatrix.setVisibility(View.GONE);
            findViewById(R.id.module_search_head).setVisibility(View.VISIBLE);
            catalogAlias = "rdxw_rdxw";
        }
    }

    @OnClick({R.id.news_list_back_iv, R.id.tab_first_ll, R.id.tab_second_ll, R.id.tab_third_ll, R.id.head_back_iv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.news_list_back_iv:
                finish();
                break;
            case R.id.tab_first_ll:
//                第一个tab
                setSelect(1);
                catalogAlias = "rdxw_xmtjz_zytl";
                catalogAliasName = getResources().getString(R.string.rdxw_xmtjz_zytl);

                break;
            case R.id.tab_second_ll:
//                第二个tab
                setSelect(2);
                catalogAlias = "rdxw_xmtjz_zztlj";
                catalogAliasName = getResources().getString(R.string.rdxw_xmtjz_zztlj);
                break;
            case R.id.tab_third_ll:
//                第三个tab
                setSelect(3);
                catalogAlias = "rdxw_xmtjz";
                catalogAliasName = getResources().getString(R.string.rdxw_xmtjz);
                break;
        }

    }

    /**
     * Highlights one tab's underline and text, shows only that tab's refresh layout and builds the
     * second or third list on its first selection. Any position other than 1, 2 or 3 changes
     * nothing.
     */
    private void setSelect(int position) {
        switch (position) {
            case 1:
                //设置第一个tab选中
                tabFirstLine.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                tabSecondLine.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                tabThirdLine.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                tabFirstTv.setTextColor(getResources().getColor(R.color.colorAccent));
                tabSecondTv.setTextColor(getResources().getColor(R.color.c_36A));
                tabThirdTv.setTextColor(getResources().getColor(R.color.c_36A));
                moduleFirstPtr.setVisibility(View.VISIBLE);
                moduleSecondPtr.setVisibility(View.GONE);
                moduleThirdPtr.setVisibility(View.GONE);
                break;
            case 2:
                //设置第二个tab选中
                tabFirstLine.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                tabSecondLine.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                tabThirdLine.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                tabFirstTv.setTextColor(getResources().getColor(R.color.c_36A));
                tabSecondTv.setTextColor(getResources().getColor(R.color.colorAccent));
                tabThirdTv.setTextColor(getResources().getColor(R.color.c_36A));

                moduleFirstPtr.setVisibility(View.GONE);
                moduleSecondPtr.setVisibility(View.VISIBLE);
                moduleThirdPtr.setVisibility(View.GONE);
                if (isSecond) {
                    initSecondNewsListRv();
                    isSecond = false;
                }
                break;
            case 3:
                //设置第三个tab选中
                tabFirstLine.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                tabSecondLine.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                tabThirdLine.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                tabFirstTv.setTextColor(getResources().getColor(R.color.c_36A));
                tabSecondTv.setTextColor(getResources().getColor(R.color.c_36A));
                tabThirdTv.setTextColor(getResources().getColor(R.color.colorAccent));
                moduleFirstPtr.setVisibility(View.GONE);
                moduleSecondPtr.setVisibility(View.GONE);
                moduleThirdPtr.setVisibility(View.VISIBLE);
                if (isThird) {
                    initThirdNewsListRv();
                    isThird = false;
                }
                break;
        }
    }


    /**
     * Builds the first list, which is also used by the single-list layouts, and starts its first
     * load.
     */
    private void initNewsListRv() {
        mFirstNewsList = new ArrayList<>();
        moduleFirstRv.setHasFixedSize(true);
        moduleFirstRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        moduleFirstRv.setLayoutManager(linearLayoutManager);
        // The adapter keeps mFirstNewsList itself, so later clear and addAll calls on that list
        // are what the view shows.
        newsListAdapter = new NewsListAdapter(mFirstNewsList, this);
        mFirstAdapter = new RecyclerAdapterWithHF(newsListAdapter);
        mFirstAdapter.setOnItemClickListener(this);
        moduleFirstRv.setAdapter(mFirstAdapter);
        // With auto load-more on, reaching the end of the list calls loadMore on this activity.
        moduleFirstPtr.setAutoLoadMoreEnable(true);
        moduleFirstPtr.disableWhenHorizontalMove(true);
        // The initial refresh is posted after 150 ms rather than started at once, so it runs after
        // initViews has finished and the presenter is attached.
        moduleFirstPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                moduleFirstPtr.autoRefresh(true);
            }
        }, 150);
        moduleFirstPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 0 before the request makes the answer replace the list and end the
                // refresh rather than a load-more.
                firstPageIndex = 0;
                getNewsListData(firstPageIndex);
            }
        });
        moduleFirstPtr.setOnLoadMoreListener(this);
    }

    /**
     * 获取资讯列表数据
     */
    private void getNewsListData(int i) {
        // The request always carries the current catalogAlias, not the alias of the list that
        // asked; the page index is sent as a decimal string, e.g. index 2 becomes "2".
        Map map = new HashMap<String, String>();
        map.put("catalogAlias", catalogAlias);
        map.put("pageSize", pageSize);
        map.put("pageIndex", i + "");
        map.put("apiToken", AppContext.APIToken);
        newsListPresenter.getNewsListData(map);
    }

    /**
     * Chooses the list by catalogAlias, which matches the visible tab, and advances its index
     * before requesting. For example, the first list at index 0 asks for page 1, and the answer is
     * appended because the index is no longer 0.
     */
    @Override
    public void loadMore() {
        if ("rdxw_xmtjz_zztlj".equals(catalogAlias)) {
            secondPageIndex++;
            getNewsListData(secondPageIndex);
        } else if ("rdxw_xmtjz".equals(catalogAlias)) {
            thirdPageIndex++;
            getNewsListData(thirdPageIndex);
        } else {
            firstPageIndex++;
            getNewsListData(firstPageIndex);
        }
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();

        if ("rdxw_xmtjz_zztlj".equals(answerAlias)) {
            if (secondPageIndex == 0) {
                moduleSecondPtr.refreshComplete();
            } else {
                moduleSecondPtr.loadMoreComplete(true);
            }
            // The guard keeps the index from going below 0 when the failed request was a refresh.
            if (secondPageIndex > 0) {
                secondPageIndex--;
            }
        } else if ("rdxw_xmtjz".equals(answerAlias)) {
            if (thirdPageIndex == 0) {
                moduleThirdPtr.refreshComplete();
            } else {
                moduleThirdPtr.loadMoreComplete(true);
            }
            if (thirdPageIndex > 0) {
                thirdPageIndex--;
            }
        } else {
            if (firstPageIndex == 0) {
                moduleFirstPtr.refreshComplete();
            } else {
                moduleFirstPtr.loadMoreComplete(true);
            }
            if (firstPageIndex > 0) {
                firstPageIndex--;
            }
        }

    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        if ("rdxw_xmtjz_zztlj".equals(answerAlias)) {
            moduleSecondPtr.refreshComplete();
        } else if ("rdxw_xmtjz".equals(answerAlias)) {
            moduleThirdPtr.refreshComplete();
        } else {
            moduleFirstPtr.refreshComplete();
        }

        ToastUtils.show(msg);
    }

    /**
     * Special-topic data is not shown by this screen, so this contract callback does nothing.
     */
    @Override
    public void showNoMoreSpecialData() {

    }

    @Override
    public void showFailsMsg(String msg, boolean flag) {
        dismissWaitingDialog();
        if ("rdxw_xmtjz_zztlj".equals(answerAlias)) {
            if (secondPageIndex == 0) {
                moduleSecondPtr.refreshComplete();
            } else {
                moduleSecondPtr.loadMoreComplete(true);
                secondPageIndex--;
            }
        } else if ("rdxw_xmtjz".equals(answerAlias)) {
            if (thirdPageIndex == 0) {
                moduleThirdPtr.refreshComplete();
            } else {
                moduleThirdPtr.loadMoreComplete(true);
                thirdPageIndex--;
            }
        } else {
            if (firstPageIndex == 0) {
                moduleFirstPtr.refreshComplete();
            } else {
                moduleFirstPtr.loadMoreComplete(true);
                firstPageIndex--;
            }
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showNewListDatas(List<NewsListDataBean> datas) {
        dismissWaitingDialog();
        boolean isNoMoreData;
        // A null answer or one shorter than pageSize means no further page. For example, 7 items
        // with pageSize "10" gives true; exactly 10 gives false, so load-more stays on and the
        // next page decides.
        if (datas != null && datas.size() < Integer.valueOf(pageSize) || datas == null) {
            isNoMoreData = true;
        } else {
            isNoMoreData = false;
        }
        if ("rdxw_xmtjz_zztlj".equals(answerAlias)) {
            // Page 0 replaces the list, ends the refresh and switches load-more on or off; a later
            // page is appended and loadMoreComplete is told whether more pages may follow.
            if (secondPageIndex == 0) {
                mSecondNewsList.clear();
                mSecondNewsList.addAll(datas);
                mSecondAdapter.notifyDataSetChanged();
                moduleSecondPtr.refreshComplete();
                if (isNoMoreData) {
                    moduleSecondPtr.setLoadMoreEnable(false);
                } else {
                    moduleSecondPtr.setLoadMoreEnable(true);
                }

            } else {
                mSecondNewsList.addAll(datas);
                mSecondAdapter.notifyDataSetChanged();
                if (isNoMoreData) {
                    moduleSecondPtr.loadMoreComplete(false);
                } else {
                    moduleSecondPtr.loadMoreComplete(true);

                }
            }
        } else if ("rdxw_xmtjz".equals(answerAlias)) {
            if (thirdPageIndex == 0) {
                mThirdNewsList.clear();
                mThirdNewsList.addAll(datas);
                mThirdAdapter.notifyDataSetChanged();
                moduleThirdPtr.refreshComplete();
                if (isNoMoreData) {
                    moduleThirdPtr.setLoadMoreEnable(false);
                } else {
                    moduleThirdPtr.setLoadMoreEnable(true);
                }
            } else {
                mThirdNewsList.addAll(datas);
                mThirdAdapter.notifyDataSetChanged();
                if (isNoMoreData) {
                    moduleThirdPtr.loadMoreComplete(false);
                } else {
                    moduleThirdPtr.loadMoreComplete(true);
                }
            }
        } else {
            if (firstPageIndex == 0) {
                mFirstNewsList.clear();
                mFirstNewsList.addAll(datas);
                mFirstAdapter.notifyDataSetChanged();
                moduleFirstPtr.refreshComplete();
                if (isNoMoreData) {
                    moduleFirstPtr.setLoadMoreEnable(false);
                } else {
                    moduleFirstPtr.setLoadMoreEnable(true);
                }
            } else {
                mFirstNewsList.addAll(datas);
                mFirstAdapter.notifyDataSetChanged();
                if (isNoMoreData) {
                    moduleFirstPtr.loadMoreComplete(false);
                } else {
                    moduleFirstPtr.loadMoreComplete(true);
                }
            }
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        if ("rdxw_xmtjz_zztlj".equals(answerAlias)) {
            // When page 0 itself is empty, the list is cleared and load-more is turned off without a
            // toast. On later pages the user is told everything has been loaded.
            if (secondPageIndex == 0) {
                mSecondNewsList.clear();
                mSecondAdapter.notifyDataSetChanged();
                moduleSecondPtr.refreshComplete();
                moduleSecondPtr.setLoadMoreEnable(false);
            } else {
                moduleSecondPtr.loadMoreComplete(false);
                ToastUtils.show("已加载全部数据!");
            }
        } else if ("rdxw_xmtjz".equals(answerAlias)) {
            if (thirdPageIndex == 0) {
                mThirdNewsList.clear();
                mThirdAdapter.notifyDataSetChanged();
                moduleThirdPtr.refreshComplete();
                moduleThirdPtr.setLoadMoreEnable(false);
            } else {
                moduleThirdPtr.loadMoreComplete(false);
                ToastUtils.show("已加载全部数据!");
            }
        } else {
            if (firstPageIndex == 0) {
                mFirstNewsList.clear();
                mFirstAdapter.notifyDataSetChanged();
                moduleFirstPtr.refreshComplete();
                moduleFirstPtr.setLoadMoreEnable(false);
            } else {
                moduleFirstPtr.loadMoreComplete(false);
                ToastUtils.show("已加载全部数据!");
            }
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void setAnswerAlias(String catalogAlias) {
        answerAlias = catalogAlias;
    }

    /**
     * Not used by this screen; the callback does nothing.
     */
    @Override
    public void showSpecialSubTopicDatas(List<SpecialTopicDataBean> datas) {

    }

    /**
     * Built only on the second tab's first selection; its backing list is created here, so
     * mSecondNewsList is null before that.
     */
    private void initSecondNewsListRv() {
        mSecondNewsList = new ArrayList<>();
        moduleSecondRv.setHasFixedSize(true);
        moduleSecondRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        moduleSecondRv.setLayoutManager(linearLayoutManager);
        newsListAdapter = new NewsListAdapter(mSecondNewsList, this);
        mSecondAdapter = new RecyclerAdapterWithHF(newsListAdapter);
        mSecondAdapter.setOnItemClickListener(this);
        moduleSecondRv.setAdapter(mSecondAdapter);
        moduleSecondPtr.setAutoLoadMoreEnable(true);
        moduleSecondPtr.disableWhenHorizontalMove(true);
        // By the time this delayed refresh runs, onViewClicked has already set catalogAlias to the
        // second tab's alias, so page 0 is requested for this list.
        moduleSecondPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                moduleSecondPtr.autoRefresh(true);
            }
        }, 150);
        moduleSecondPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets this list's index so that its answer replaces the list.
                secondPageIndex = 0;
                getNewsListData(secondPageIndex);
            }
        });
        moduleSecondPtr.setOnLoadMoreListener(this);
    }

    /**
     * Built only on the third tab's first selection, in the same way as the second list, with its
     * own list, wrapper and page index.
     */
    private void initThirdNewsListRv() {
        mThirdNewsList = new ArrayList<>();
        moduleThirdRv.setHasFixedSize(true);
        moduleThirdRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        moduleThirdRv.setLayoutManager(linearLayoutManager);
        newsListAdapter = new NewsListAdapter(mThirdNewsList, this);
        mThirdAdapter = new RecyclerAdapterWithHF(newsListAdapter);
        mThirdAdapter.setOnItemClickListener(this);
        moduleThirdRv.setAdapter(mThirdAdapter);
        moduleThirdPtr.setAutoLoadMoreEnable(true);
        moduleThirdPtr.disableWhenHorizontalMove(true);
        moduleThirdPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                moduleThirdPtr.autoRefresh(true);
            }
        }, 150);
        moduleThirdPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets this list's index so that its answer replaces the list.
                thirdPageIndex = 0;
                getNewsListData(thirdPageIndex);
            }
        });
        moduleThirdPtr.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter and ends the bus subscription, so a bus event after destruction
        // no longer starts a request from this activity.
        super.onDestroy();
        if (newsListPresenter != null) {
            newsListPresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        String id, retype;
        if ("rdxw_xmtjz_zztlj".equals(catalogAlias)) {
            id = mSecondNewsList.get(position).getId();
            retype = mSecondNewsList.get(position).getRestype();
        } else if ("rdxw_xmtjz".equals(catalogAlias)) {
            id = mThirdNewsList.get(position).getId();
            retype = mThirdNewsList.get(position).getRestype();
        } else {
            id = mFirstNewsList.get(position).getId();
            retype = mFirstNewsList.get(position).getRestype();
        }
        Intent intent = new Intent(NewsListActivity.this, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("resType", retype);
        intent.putExtra("title", catalogAliasName);
        // showShare is passed as the string "false" or "true", not as a boolean; only the "wzjd"
        // catalog gets "false".
        if ("wzjd".equals(catalogAlias)) {
            intent.putExtra("showShare", "false");
        } else {
            intent.putExtra("showShare", "true");
        }

        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        return true;
    }

    //根据软键盘搜索的Id来做出相应的操作
    private void doWhichOperation(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                Log.e("BALLACK", "IME_ACTION_SEND");
                break;
            // Search action: hide the keyboard, read the trimmed keyword, reload the stored
            // history, store the keyword if it is new, then open the results screen.
            case EditorInfo.IME_ACTION_SEARCH:
                //隐藏软键盘
                hideSoftKeyboard();
                searchStr = newsListSearchWordEt.getText().toString().trim();
                hisSearchList.clear();
                //将所有的搜索关键字赋值给定义的list集合
                hisSearchList.addAll(searchDatabase.queryAll());

                // Scans the whole history and sets isContain on a match. For example, with history
                // "a" and "b", typing " b " trims to "b" and matches, so it is not inserted again.
                if (hisSearchList.size() != 0) {
                    for (int j = 0; j < hisSearchList.size(); j++) {
                        if (searchStr.equals(hisSearchList.get(j))) {
                            isContain = true;
                        }
                    }
                }
                // An empty keyword is never stored; a non-empty keyword already in history clears
                // isContain for the next search instead of being inserted.
                if (!TextUtils.isEmpty(searchStr)) {
                    if (isContain) {
                        isContain = false;
                    } else {
                        searchDatabase.insert(searchStr);
                    }
                }
                //进行页面跳转，并传递值
                Intent intentNews = new Intent(this, SearchResultActivity.class);
                intentNews.putExtra("keyword", searchStr);
                intentNews.putExtra("type", "index");
                startActivity(intentNews);
                break;
            default:

                break;
        }
    }

    // 收起软键盘
    public void hideSoftKeyboard() {
        // peekDecorView returns null when the window's decor view has not been created yet; both
        // checks keep the call to hide the keyboard from running without a window token.
        View view = getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 更新列表状态
     */
    public void updateNewsListStatus() {
        // Listens for every Event posted on the bus. Event code 7 reloads page 0 of the list for
        // the current catalogAlias, so it refreshes whichever tab is shown.
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("onError", "" + e);
                // After an error the old subscription has ended, so it subscribes again and
                // replaces the field, which lets onDestroy unsubscribe the new one.
                updateNewsListStatus();
            }

            @Override
            public void onNext(Event event) {
                Log.e("onNext", event.getEventCode() + "");
                if (event.getEventCode() == 7) {
                    if ("rdxw_xmtjz_zztlj".equals(catalogAlias)) {
                        secondPageIndex = 0;
                        getNewsListData(secondPageIndex);
                    } else if ("rdxw_xmtjz".equals(catalogAlias)) {
                        thirdPageIndex = 0;
                        getNewsListData(thirdPageIndex);
                    } else {
                        firstPageIndex = 0;
                        getNewsListData(firstPageIndex);
                    }
                }
            }
        });
    }
}
