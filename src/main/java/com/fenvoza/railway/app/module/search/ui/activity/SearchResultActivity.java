/*
 * Shows paged search results for a keyword, lets the user search again, and keeps a local history
 * of searched keywords. Each query is built in getSearchResultData and handed to
 * SearchResultPresenter, whose callbacks come back to the show* methods. pageIndex is the state
 * they share: a refresh sets it to 0, loadMore raises it, failures step it back, and every
 * callback reads it to tell a first page from an appended one. An RxBus subscription repeats the
 * search with fresh credentials when an Event with code 3 arrives.
 */
package com.fenvoza.railway.app.module.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.fenvoza.railway.app.common.db.SearchDatabase;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.SearchResultDataBean;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.search.presenter.SearchResultContract;
import com.fenvoza.railway.app.module.search.presenter.SearchResultPresenter;
import com.fenvoza.railway.app.module.search.ui.adapter.SearchResultAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SearchResultActivity extends BaseActivity implements SearchResultContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.search_result_keyword_et)
    EditText searchResultKeywordEt;
    @BindView(R.id.search_result_submit_iv)
    ImageView searchResultSubmitIv;
    @BindView(R.id.search_result_rv)
    RecyclerView searchResultRv;
    @BindView(R.id.search_result_ptr)
    PtrClassicFrameLayout searchResultPtr;
    @BindView(R.id.no_resource_iv)
    ImageView noResourceIv;
    @BindView(R.id.no_resource_tv)
    TextView noResourceTv;
    private SearchResultPresenter presenter;
    RecyclerAdapterWithHF mAdapter;
    List<SearchResultDataBean> mList;
    SearchResultAdapter searchResultAdapter;
    SearchDatabase searchDatabase;
    /**
     * Zero-based page of the latest request; 0 means the result replaces the list, and higher
     * values mean it is appended.
     */
    int pageIndex = 0;
    String username;
    String token;
    String keyword;
    String type;
    /**
     * Sent as the page size; showSearchResultDatas compares result counts with the same 10 to
     * decide whether another page exists.
     */
    String pageSize = "10";
    Subscription subscription;
    /**
     * True once initsearchResultRv has created mList and the adapters; until then those fields are
     * null.
     */
    boolean isInit;
    /**
     * Set during a search when the keyword is already stored, and reset right after it is checked,
     * so each search starts from false.
     */
    boolean isContain = false;
    /**
     * Working copy of the stored history, refilled from the database on each search.
     */
    List<String> hisSearchList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_search_result;
    }

    /**
     * Reads the credentials, presenter and intent extras before any request is made. With a
     * non-empty keyword the list is set up at once, which also schedules the first refresh. With
     * none, setup waits for the first search action.
     */
    @Override
    protected void initViews() {
        findViewById(R.id.no_resource_layout).setVisibility(View.GONE);
        searchResultPtr.setVisibility(View.VISIBLE);
        searchDatabase = new SearchDatabase(this);
        searchResultKeywordEt.setOnEditorActionListener(this);
        headTitleTv.setText(getResources().getString(R.string.search_result));
        headMoreIv.setVisibility(View.INVISIBLE);
        username = Config.getStringValue(SearchResultActivity.this, "username");
        token = Config.getStringValue(SearchResultActivity.this, "token");
        presenter = new SearchResultPresenter();
        presenter.attachView(this);
        keyword = getIntent().getStringExtra("keyword");
        type = getIntent().getStringExtra("type");
        if (StringUtil.isNull(keyword)) {
            keyword = "";
            isInit = false;
        } else {
            initsearchResultRv();
            isInit = true;
        }
        searchResultKeywordEt.setText(keyword);
        // Listens for RxBus events for the life of the activity; onDestroy unsubscribes.
        updateData();
    }

    /**
     * Builds the request from the current field values, so username, token, type and pageIndex
     * must be set before the call. The keyword is read again from the text box and URL-encoded, so
     * a space becomes "+", and the encoded form overwrites the keyword field.
     */
    private void getSearchResultData() {
        try {
            keyword = URLEncoder.encode(searchResultKeywordEt.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("token", token);
        map.put("query", keyword);
        map.put("type", type);
        map.put("pageSize", pageSize);
        map.put("pageIndex", "" + pageIndex);
        map.put("apiToken", AppContext.APIToken);
        presenter.getSearchResultData(map);
    }

    /**
     * Raises the page before requesting it; the failure callbacks step it back so a retry asks for
     * the same page. If page 2 fails, pageIndex returns to 1 and the next loadMore asks for 2
     * again.
     */
    @Override
    public void loadMore() {
        pageIndex++;
        getSearchResultData();
    }

    @Override
    public void complete() {

    }

    /**
     * Ends whichever spinner is running: the refresh for page 0, otherwise the load-more, passing
     * true so more can still be loaded.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(SearchResultActivity.this, getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        if (pageIndex == 0) {
            searchResultPtr.refreshComplete();
        } else {
            searchResultPtr.loadMoreComplete(true);
        }
        // Reverses the increment from loadMore; the check keeps the index from going below 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    /**
     * Same rollback as below, but always shows the message.
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            searchResultPtr.refreshComplete();
        } else {
            searchResultPtr.loadMoreComplete(true);
            pageIndex--;
        }
        ToastUtils.show(msg);
    }


    /**
     * needReLogin comes from the presenter's parsed failure data; when it is true, reLogin runs
     * instead of showing the message.
     */
    @Override
    public void showFailsMsg(String msg, boolean needReLogin) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            searchResultPtr.refreshComplete();
        } else {
            searchResultPtr.loadMoreComplete(true);
            pageIndex--;
        }
        if (needReLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * Page 0 replaces the list contents and later pages are appended. Fewer than 10 items means no
     * further page: on page 0 load-more is switched off, and on later pages
     * loadMoreComplete(false) ends it. For example, 10 items leave load-more on, and 7 items turn
     * it off.
     */
    @Override
    public void showSearchResultDatas(List<SearchResultDataBean> data) {
        // Brings the list back if an earlier empty page 0 had swapped it for the no-result layout.
        findViewById(R.id.no_resource_layout).setVisibility(View.GONE);
        searchResultPtr.setVisibility(View.VISIBLE);
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mList.clear();
            mList.addAll(data);
            searchResultAdapter.notifyDataSetChanged();
            searchResultPtr.refreshComplete();
            if (data != null && data.size() < 10 || data == null) {
                searchResultPtr.setLoadMoreEnable(false);
            } else {
                searchResultPtr.setLoadMoreEnable(true);
            }
        } else {
            mList.addAll(data);
            searchResultAdapter.notifyDataSetChanged();
            if (data != null && data.size() < 10 || data == null) {
                searchResultPtr.loadMoreComplete(false);
            } else {
                searchResultPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * Reached when the response list is null or empty. On page 0 the list is emptied and the
     * no-result layout takes its place; on later pages loading stops and a toast says all data is
     * loaded.
     */
    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mList.clear();
            searchResultAdapter.notifyDataSetChanged();
            searchResultPtr.refreshComplete();
            searchResultPtr.setLoadMoreEnable(false);
            findViewById(R.id.no_resource_layout).setVisibility(View.VISIBLE);
            searchResultPtr.setVisibility(View.GONE);
        } else {
            searchResultPtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    /**
     * Must run once before any results arrive, because the show* methods change mList and then
     * notify searchResultAdapter. The pull-to-refresh layout drives the RecyclerAdapterWithHF
     * wrapper, not the inner adapter.
     */
    private void initsearchResultRv() {
        mList = new ArrayList<>();
        searchResultRv.setHasFixedSize(true);
        searchResultRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        searchResultRv.setLayoutManager(linearLayoutManager);
        searchResultAdapter = new SearchResultAdapter(mList, SearchResultActivity.this);
        mAdapter = new RecyclerAdapterWithHF(searchResultAdapter);
        mAdapter.setOnItemClickListener(this);
        searchResultRv.setAdapter(mAdapter);
        searchResultPtr.setAutoLoadMoreEnable(true);
        searchResultPtr.disableWhenHorizontalMove(true);
        // The first load starts 150 ms later through autoRefresh, which triggers onRefreshBegin
        // below and so asks for page 0.
        searchResultPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchResultPtr.autoRefresh(true);
            }
        }, 150);
        // Every pull-down resets to page 0, so its result replaces the list.
        searchResultPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 0;
                getSearchResultData();
            }
        });
        searchResultPtr.setOnLoadMoreListener(this);
    }

    /**
     * Detaching stops presenter callbacks from reaching this view after destruction; unsubscribing
     * ends the RxBus listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Opens the detail screen for the tapped result with its id, resource type and name; the local
     * type hides the field of the same name.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        String id = mList.get(position).getId();
        String type = mList.get(position).getRestype();
        String title = mList.get(position).getName();
        Intent intent = new Intent(SearchResultActivity.this, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("resType", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * The back button posts an Event with code 5 before finishing; the submit icon takes the same
     * path as the keyboard search action.
     */
    @OnClick({R.id.head_back_iv, R.id.search_result_submit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                RxBus.getInstance().post(new Event(5));
                finish();
                break;
            case R.id.search_result_submit_iv:
                doWhichOperation(EditorInfo.IME_ACTION_SEARCH);
                break;
            default:
                break;
        }
    }

    /**
     * Only the search action does work. A non-blank keyword is added to the history unless it is
     * already stored, and the list is set up if the activity opened without a keyword. Then page 0
     * is requested. A blank keyword shows a prompt instead.
     */
    private void doWhichOperation(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                keyword = searchResultKeywordEt.getText().toString().trim();
                if (StringUtil.isNotNull(keyword)) {
                    hideSoftKeyboard();
                    hisSearchList.clear();
                    hisSearchList.addAll(searchDatabase.queryAll());
                    if (hisSearchList.size() != 0) {
                        // Checks every stored entry; a match sets isContain, which the block below
                        // reads and resets.
                        for (int i = 0; i < hisSearchList.size(); i++) {
                            if (keyword.equals(hisSearchList.get(i))) {
                                isContain = true;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(keyword)) {
                        if (isContain) {
                            isContain = false;
                        } else {
                            searchDatabase.insert(keyword);
                        }
                    }
                    // Needed when the activity opened with no keyword, since mList and the
                    // adapters do not exist yet.
                    if (!isInit) {
                        initsearchResultRv();
                        isInit = true;
                    }
                    pageIndex = 0;
                    getSearchResultData();
                } else {
                    ToastUtils.show(getResources().getString(R.string.input_keyword));
                }
                break;
            case EditorInfo.IME_ACTION_SEND:
                Log.e("BALLACK", "IME_ACTION_SEND");
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for every action, so the editor's default handling never runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        return true;
    }

    /**
     * peekDecorView gives null before the window's decor exists, and a view without a window token
     * is not attached; in both cases the keyboard is left as is.
     */
    public void hideSoftKeyboard() {
        View view = this.getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Receives every posted Event; only code 3 triggers work.
     */
    public void updateData() {
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            // Subscribes again after an error, because an Rx subscription ends once onError is
            // delivered. The new subscription replaces the field that onDestroy unsubscribes.
            @Override
            public void onError(Throwable e) {
                Log.e("onError", "" + e);
                updateData();
            }

            @Override
            public void onNext(Event event) {
                // reload the credentials and search again
                if (event.getEventCode() == 3) {
                    username = Config.getStringValue(SearchResultActivity.this, "username");
                    token = Config.getStringValue(SearchResultActivity.this, "token");
                    pageIndex = 0;
                    getSearchResultData();
                }
            }
        });
    }
}
