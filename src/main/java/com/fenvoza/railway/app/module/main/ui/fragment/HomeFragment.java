/*
 * Runs the home screen: a four-column icon menu grid, a banner, a special-topic image and a
 * hot-news list, all filled by one presenter callback. initViews attaches IndexPresenter and
 * requests index data with the stored API token. It then builds both RecyclerViews around lists
 * the fragment owns, and hooks up pull-to-refresh and an RxBus subscription that both re-request
 * the same data. showIndexData refills those shared lists in place and notifies the adapters. Taps
 * on menu items and header views open activities, and several of them first require a saved login
 * token that is read at tap time.
 */
package com.fenvoza.railway.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseLazyFragment;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.module.culturalconstruction.ui.activity.CulturalActivity;
import com.fenvoza.railway.app.module.firstline.ui.activity.FirstLineListActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnGardenActivity;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.BannerView;
import com.fenvoza.railway.app.module.main.presenter.IndexContract;
import com.fenvoza.railway.app.module.main.presenter.IndexPresenter;
import com.fenvoza.railway.app.module.main.ui.LaunchOtherApp;
import com.fenvoza.railway.app.module.main.ui.activity.SpecialTopicActivity;
import com.fenvoza.railway.app.module.main.ui.adapter.HotNewsAdapter;
import com.fenvoza.railway.app.module.main.ui.adapter.IndexContentAdapter;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.MediaCenterActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsListActivity;
import com.fenvoza.railway.app.module.search.ui.activity.SearchResultActivity;
import com.fenvoza.railway.app.module.update.UpdateManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 主页
 */
public class HomeFragment extends BaseLazyFragment implements IndexContract.View, OnItemClickListener {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.fm_home_content)
    RecyclerView fmHomeContent;
    @BindView(R.id.module_fm_special_title_rl)
    RelativeLayout moduleFmSpecialTitleRl;
    @BindView(R.id.module_fm_special_iv)
    ImageView moduleFmSpecialIv;
    @BindView(R.id.module_fm_news_rv)
    RecyclerView moduleFmNewsRv;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.head_title_iv)
    ImageView headTitleIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.rl_right_btn)
    RelativeLayout rlRightBtn;
    @BindView(R.id.head_right_tv)
    TextView headRightTv;
    @BindView(R.id.hot_news_more_rl)
    RelativeLayout hotNewsMoreRl;
    @BindView(R.id.module_fm_home_refreshLayout)
    SmartRefreshLayout moduleFmHomeRefreshLayout;
    IndexData.SpecialBean specialTopicBean;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    IndexPresenter indexPresenter;
    HotNewsAdapter hotNewsAdapter;
    IndexContentAdapter indexContentAdapter;
    /**
     * Both lists are handed to their adapters by reference, so they must be changed in place with
     * clear and addAll; reassigning either field would leave its adapter showing the old list.
     */
    List<NewsListDataBean> newsList;
    List<IndexData.IconmenuBean> iconmenuBeanList;
    /**
     * Copied once from AppContext.APIToken in initViews and reused by pull-to-refresh and bus
     * reloads, so a later change to AppContext.APIToken is not picked up here.
     */
    String apiToken;
    /**
     * Overwritten from Config on every gated tap, so the login check always uses the current
     * stored value, not one cached at startup.
     */
    String token;

    private String mParam1;
    private String mParam2;

    public HomeFragment() {
    }

    /**
     * The two strings go into the arguments bundle so that they survive fragment recreation;
     * onCreate reads them back from there.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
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
        return R.layout.module_fm_home;
    }

    @Override
    protected void initViews() {
        // The header's right button is made visible here because onClick routes taps on it to
        // search.
        rlRightBtn.setVisibility(View.VISIBLE);
        headRightIv.setVisibility(View.VISIBLE);
        apiToken = AppContext.APIToken;
        indexPresenter = new IndexPresenter();
        indexPresenter.attachView(this);
        indexPresenter.getIndexData(apiToken);
        // Publishes this fragment through the static field; onDestroy clears it only while it
        // still points to this object.
        instance = this;
        initIndexContent();
        initHotNewsRv();
        setRefreshInfo();
        updateDatas();
    }

    public void initIndexContent() {
        fmHomeContent.setHasFixedSize(true);
        // Turning off nested scrolling, together with auto-measure on the layout manager, lets the
        // grid take its full content height instead of scrolling on its own.
        fmHomeContent.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        fmHomeContent.setLayoutManager(gridLayoutManager);
        iconmenuBeanList = new ArrayList<>();
        indexContentAdapter = new IndexContentAdapter(getActivity(), iconmenuBeanList);
        // The adapter reports a position, which onItemClickListener uses directly as an index into
        // iconmenuBeanList.
        indexContentAdapter.setOnItemClickListener(this);
        fmHomeContent.setAdapter(indexContentAdapter);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showIndexData(List<IndexData.IconmenuBean> iconmenuBeans, List<IndexData.CiclepictureBean> bannerList, IndexData.SpecialBean specialBean, List<NewsListDataBean> newsListDataBeans) {
        // All four parts of the page are replaced together from one response, so pull-to-refresh
        // and bus reloads redraw the menu, banner, special image and news at once.
        specialTopicBean = specialBean;
        iconmenuBeanList.clear();
        iconmenuBeanList.addAll(iconmenuBeans);
        indexContentAdapter.notifyDataSetChanged();
        // The special-topic logo is loaded with the app-wide Glide options into the special image
        // view.
        Glide.with(getActivity())
                .load(specialBean.getLogofile())
                .apply(AppContext.glideOptions)
                .into(moduleFmSpecialIv);

        bannerView.setBannerData(bannerList, 2);

        newsList.clear();
        newsList.addAll(newsListDataBeans);
        hotNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Hot news arrives through showIndexData instead, so this callback has nothing to do.
     */
    @Override
    public void showHotNewsData(List<NewsListDataBean> newsListDataBeans) {

    }

    public void initHotNewsRv() {
        moduleFmNewsRv.setHasFixedSize(true);
        moduleFmNewsRv.setNestedScrollingEnabled(false);
        LinearLayoutManager newsManager = new LinearLayoutManager(getActivity());
        newsManager.setAutoMeasureEnabled(true);
        moduleFmNewsRv.setLayoutManager(newsManager);
        newsList = new ArrayList<>();
        hotNewsAdapter = new HotNewsAdapter(getActivity(), newsList);
        moduleFmNewsRv.setAdapter(hotNewsAdapter);
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * The boolean flag does not change the result; the message is toasted just as in the
     * one-argument version.
     */
    @Override
    public void showFailsMsg(String msg, boolean state) {
        ToastUtils.show(msg);
    }

    @Override
    public void showError() {
        // Any network failure shows the same generic net_msg text, not the error detail.
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and the RxBus subscription ended, so a later code-7 event no
        // longer requests data on behalf of this destroyed fragment.
        if (indexPresenter != null) indexPresenter.detachView();
        if (subscription != null) subscription.unsubscribe();
        if (instance == this) instance = null;
    }

    @Override
    public void onItemClickListener(int position) {
        // Example: with no token saved, tapping an item whose restype is "2" still opens its
        // activity, while restype "1" opens LoginActivity and returns.
        token = Config.getStringValue(getActivity(), "token");
        String rstype = iconmenuBeanList.get(position).getRestype();
        String menuname = iconmenuBeanList.get(position).getMenuname();
        // Restype "0" items open the news list with the menu name as the "name" extra; only the
        // one named menu in this branch needs a login first.
        if ("0".equals(rstype)) {
            //文章荐读需要登录
            if ("文章荐读".equals(menuname)) {
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
            }
            Intent intent = new Intent(getActivity(), NewsListActivity.class);
            intent.putExtra("name", menuname);
            startActivity(intent);
        } else if ("2".equals(rstype)) {
            //融媒体中心
            startActivity(new Intent(getActivity(), MediaCenterActivity.class));
        } else {

            // Every restype other than "0" and "2" needs a token. If a token is present but the
            // restype is unknown, for example "6", no branch matches and the tap does nothing.
            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            if ("1".equals(rstype)) {
                //学习园地
                startActivity(new Intent(getActivity(), LearnGardenActivity.class));
            } else if ("3".equals(rstype)) {
                //打开外部应用
                LaunchOtherApp.launchapp(getActivity(), token);
            } else if ("4".equals(rstype)) {
                //文化建设
                startActivity(new Intent(getActivity(), CulturalActivity.class));
            } else if ("5".equals(rstype)) {
                //一线职工风采
                startActivity(new Intent(getActivity(), FirstLineListActivity.class));
            }
        }
    }

    /**
     * Search and "more hot news" open without a login check, while the special-topic area
     * redirects to login when no token is stored.
     */
    @OnClick({R.id.rl_right_btn, R.id.hot_news_more_rl, R.id.module_fm_special_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right_btn:
                //搜索
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                // An empty keyword with type "index" opens the search screen with no query yet.
                intent.putExtra("keyword", "");
                intent.putExtra("type", "index");
                startActivity(intent);
                break;
            case R.id.hot_news_more_rl:
                // The news list opens here without the "name" extra that menu items pass.
                startActivity(new Intent(getActivity(), NewsListActivity.class));
                break;
            case R.id.module_fm_special_ll:
                token = Config.getStringValue(getActivity(), "token");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), SpecialTopicActivity.class));
                break;
        }
    }

    private void setRefreshInfo() {
        moduleFmHomeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh re-requests the same index data with the token captured in
                // initViews.
                indexPresenter.getIndexData(apiToken);
                // SmartRefreshLayout ends the refresh indicator after a fixed 2000 ms delay,
                // whether or not the presenter's data has arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    /**
     * Holds the fragment whose initViews ran last; it stays null until then and again after that
     * fragment is destroyed.
     */
    public static HomeFragment instance;

    public void updateDatas() {
        // Each call replaces the stored subscription, including the call from onError, so
        // onDestroy always unsubscribes the newest one.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {
                    }

                    // In RxJava 1 an error ends this subscription, so it subscribes again and
                    // later events, code 7 included, still reach onNext.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        updateDatas();
                    }

                    @Override
                    public void onNext(Event eventBus) {
                        //事件码7时重新加载首页数据
                        int eventCode = eventBus.getEventCode();
                        if (eventCode == 7) {
                            // Only code 7 triggers a reload; every other event code is ignored by
                            // this fragment.
                            indexPresenter.getIndexData(apiToken);
                        }
                    }
                });
    }

    Subscription subscription;

    @Override
    public void onResume() {
        super.onResume();
        // The update check runs on every resume, not once, with false marking it as a non-startup
        // check.
        UpdateManager.getUpdateManager(getActivity()).checkAppUpdate(false);
        //不是应用启动时执行的检测更新(参数false)
    }
}
