/*
 * Runs a discovery screen with a keyword search box, a flow of past search terms and a short list
 * of hot news. initViews opens the search store and draws its terms as tags, then attaches the
 * presenter and shows the tags or a login tip based on the saved username. It then sets up the
 * news list, requests the first page and subscribes to app events. Searching from the keyboard or
 * the search icon stores a new keyword, redraws the tags and opens the result screen. onDestroy
 * detaches the presenter and ends the event subscription.
 */
package com.fenvoza.railway.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseLazyFragment;
import com.fenvoza.railway.app.common.db.SearchDatabase;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.FlowLayout;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.module.main.presenter.DisCoveryRecommendContract;
import com.fenvoza.railway.app.module.main.presenter.DisCoveryRecommendPresenter;
import com.fenvoza.railway.app.module.main.ui.adapter.HotNewsAdapter;
import com.fenvoza.railway.app.module.search.ui.activity.SearchResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class DiscoveryFragment extends BaseLazyFragment implements TextView.OnEditorActionListener, DisCoveryRecommendContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.module_fm_discovery_search_content_et)
    EditText moduleFmDiscoverySearchContentEt;
    @BindView(R.id.module_fm_discovery_search_del)
    ImageView moduleFmDiscoverySearchDel;
    @BindView(R.id.module_fm_discovery_search_records_fl)
    FlowLayout moduleFmDiscoverySearchRecordsFl;
    @BindView(R.id.module_fm_discovery_recommend_more)
    ImageView moduleFmDiscoveryRecommendMore;
    @BindView(R.id.module_fm_discovery_rv)
    RecyclerView moduleFmDiscoveryRv;
    @BindView(R.id.module_fm_discovery_search_iv)
    ImageView moduleFmDiscoverySearchIv;
    Unbinder unbinder;
    @BindView(R.id.unlogin_tip_tv)
    TextView unloginTipTv;
    private String mParam1;
    private String mParam2;
    SearchDatabase searchDatabase;
    private LayoutInflater mInflater;
    /**
     * Copy of the stored search terms, reloaded from searchDatabase before each use.
     */
    List<String> hisSearchList = new ArrayList<>();
    /**
     * Set by doWhichOperation when the keyword is already stored, and reset by the next non-empty
     * search.
     */
    boolean isContain = false;
    String searchStr;
    DisCoveryRecommendPresenter disCoveryRecommendPresenter;
    List<NewsListDataBean> newsList;
    HotNewsAdapter hotNewsAdapter;
    /**
     * These values are sent by getRecommendData and never change here, so each request asks for
     * the same first page of three items.
     */
    int pageSize = 3;
    int pageIndex = 0;
    String catalogAlias = "rdxw_rdxw";
    /**
     * Event subscription from updateUserInfo, ended in onDestroy.
     */
    Subscription subscription;
    String username;

    public DiscoveryFragment() {
    }

    /**
     * Stores both strings in the arguments bundle so they survive re-creation of the fragment and
     * are read back in onCreate.
     */
    public static DiscoveryFragment newInstance(String param1, String param2) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fm_discovery;
    }

    @Override
    protected void initViews() {
        // The store must exist before initFlowLayoutList, which reads it.
        searchDatabase = new SearchDatabase(getActivity());
        moduleFmDiscoverySearchContentEt.setOnEditorActionListener(this);
        initFlowLayoutList();
        disCoveryRecommendPresenter = new DisCoveryRecommendPresenter();
        disCoveryRecommendPresenter.attachView(this);
        //获取用户名
        username = Config.getStringValue(getActivity(), "username");
        // A username that StringUtil.isNull counts as null means no login, so the tip is shown and
        // the history tags are hidden.
        if (StringUtil.isNull(username)) {
            unloginTipTv.setVisibility(View.VISIBLE);
            moduleFmDiscoverySearchRecordsFl.setVisibility(View.GONE);
        } else {
            unloginTipTv.setVisibility(View.GONE);
            moduleFmDiscoverySearchRecordsFl.setVisibility(View.VISIBLE);
        }
        // The adapter and its list must be set up before getRecommendData, since showHotNewsData
        // fills that list.
        initRecommendRv();
        getRecommendData();
        //更新用户信息
        updateUserInfo();
    }

    /**
     * Adds one clickable tag per stored term to the flow layout without removing existing ones, so
     * a caller redrawing it must clear the layout first, as updateView does. Tapping a tag only
     * copies its text into the search box; it does not start a search.
     */
    public void initFlowLayoutList() {
        hisSearchList.clear();
        hisSearchList.addAll(searchDatabase.queryAll());
        mInflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < hisSearchList.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(R.layout.item_flow_search, moduleFmDiscoverySearchRecordsFl,
                    false);
            tv.setText(hisSearchList.get(i));
            final String keyword = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moduleFmDiscoverySearchContentEt.setText(keyword + "");
                }
            });
            moduleFmDiscoverySearchRecordsFl.addView(tv);
        }
    }

    /**
     * Empties the search box and rebuilds the tags from the store, so they match it after an
     * insert or a delete.
     */
    public void updateView() {
        moduleFmDiscoverySearchContentEt.setText("");
        moduleFmDiscoverySearchRecordsFl.removeAllViews();
        initFlowLayoutList();
    }

    /**
     * Only IME_ACTION_SEARCH does any work; SEND is logged and other actions do nothing.
     */
    private void doWhichOperation(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                Log.e("BALLACK", "IME_ACTION_SEND");
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                searchStr = moduleFmDiscoverySearchContentEt.getText().toString().trim();
                //搜索框保存搜索内容
                //获取之前保存的所有搜索关键字
                hisSearchList.clear();
                hisSearchList.addAll(searchDatabase.queryAll());
                //如果输入的搜索关键字重复就不保存进数据库
                if (hisSearchList.size() != 0) {
                    // The match is exact and case-sensitive, so typing Rail after rail stores
                    // both.
                    for (int i = 0; i < hisSearchList.size(); i++) {
                        if (searchStr.equals(hisSearchList.get(i))) {
                            isContain = true;
                        }
                    }
                }
                // An empty keyword is never stored, but the result screen below still opens with
                // it.
                if (!TextUtils.isEmpty(searchStr)) {
                    if (isContain) {
                        isContain = false;
                    } else {
                        //保存进数据库
                        searchDatabase.insert(searchStr);
                    }
                }

                // Redrawing before leaving means the new tag is already shown when the user comes
                // back.
                updateView();
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("keyword", searchStr);
                // The keyword and the type travel to SearchResultActivity as string extras.
                intent.putExtra("type", "find");
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        // Returning true marks every editor action as handled, so the keyboard's default for that
        // action does not run.
        return true;
    }

    /**
     * Builds the request parameters as strings and hands them to the presenter. Here they are
     * catalogAlias rdxw_rdxw, pageSize 3, pageIndex 0 and sortType Hot, plus the shared API token.
     */
    public void getRecommendData() {
        Map<String,String> map=new HashMap();
        map.put("catalogAlias",catalogAlias);
        map.put("pageSize",pageSize+"");
        map.put("pageIndex",pageIndex+"");
        map.put("apiToken", AppContext.APIToken);
        map.put("sortType","Hot");
        disCoveryRecommendPresenter.getHotNewsData(map);
    }

    public void initRecommendRv() {
        moduleFmDiscoveryRv.setHasFixedSize(true);
        // With nested scrolling off and auto-measure on, the list measures to its full content
        // height instead of scrolling by itself.
        moduleFmDiscoveryRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        moduleFmDiscoveryRv.setLayoutManager(linearLayoutManager);
        newsList = new ArrayList<>();
        hotNewsAdapter = new HotNewsAdapter(getActivity(), newsList);
        moduleFmDiscoveryRv.setAdapter(hotNewsAdapter);
    }

    @Override
    public void showHotNewsData(List<NewsListDataBean> list) {
        newsList.clear();
        newsList.addAll(list);
        hotNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean reLogin) {

    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void complete() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Both ids reach this method through the click listeners set in DiscoveryFragment_ViewBinding.
     */
    @OnClick({R.id.module_fm_discovery_search_iv, R.id.module_fm_discovery_search_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.module_fm_discovery_search_iv:
                //点击搜索按钮
                doWhichOperation(EditorInfo.IME_ACTION_SEARCH);
                break;
            // Deleting history needs a username read at click time, so a login made after
            // initViews counts; without one the click does nothing.
            case R.id.module_fm_discovery_search_del:
                //点击删除按钮 并删除所有的搜索历史
                username = Config.getStringValue(getActivity(), "username");
                //如果有登录就删除历史记录，没有登录就不执行删除操作
                if (StringUtil.isNotNull(username)) {
                    searchDatabase.deleteAll();
                    hisSearchList.clear();
                    updateView();
                    Toast.makeText(getActivity(), "清除历史搜索记录成功!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both null checks cover a destroy that happens before initViews has created the presenter
        // and the subscription.
        if (disCoveryRecommendPresenter != null) {
            disCoveryRecommendPresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Event codes: 3 shows the history tags and hides the login tip, 5 redraws the history, 7
     * reloads the hot news. Other codes and completion are ignored; an error is logged and the
     * subscription made again. The subscription is kept so onDestroy can end it.
     */
    public void updateUserInfo() {
        //注册rxbus
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        updateUserInfo();
                    }

                    @Override
                    public void onNext(Event event) {
                        switch (event.getEventCode()) {
                            case 3:
                                // Code 3 only shows the tags; it does not reload them from the
                                // store.
                                unloginTipTv.setVisibility(View.GONE);
                                moduleFmDiscoverySearchRecordsFl.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                updateView();
                                break;
                            case 7:
                                //重新加载推荐数据
                                getRecommendData();
                                break;
                        }
                    }
                });
    }
}
