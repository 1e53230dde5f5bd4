/*
 * Runs the culture-construction screen: a banner, a horizontal icon menu of catalogs and a
 * pull-to-refresh list of items for the selected catalog. initViews attaches the presenter,
 * prepares the menu list and requests the index data. When that data arrives, showCultureIndexData
 * fills the banner and menu, picks the first catalog and only then builds the content list, which
 * starts its own first refresh. Every page request goes through getContentListData using the
 * shared catalogAlias and pageIndex, and the show callbacks use pageIndex to decide whether a
 * reply replaces the list or is appended. Failures on later pages step pageIndex back so the same
 * page is requested again.
 */
package com.fenvoza.railway.app.module.culturalconstruction.ui.activity;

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
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.module.culturalconstruction.presenter.CultureIndexContract;
import com.fenvoza.railway.app.module.culturalconstruction.presenter.CultureIndexPresenter;
import com.fenvoza.railway.app.module.culturalconstruction.ui.adapter.CulturalAdapter;
import com.fenvoza.railway.app.module.main.BannerView;
import com.fenvoza.railway.app.module.news.ui.activity.ExternalLinksActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.news.ui.adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文化建设列表页面
 */
public class CulturalActivity extends BaseActivity implements CultureIndexContract.View, OnLoadMoreListener, OnItemClickListener,
        RecyclerAdapterWithHF.OnItemClickListener {
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.module_culture_type_list_rv)
    RecyclerView moduleCultureTypeListRv;
    @BindView(R.id.module_culture_list_rv)
    RecyclerView moduleCultureListRv;
    @BindView(R.id.module_culture_list_ptr)
    PtrClassicFrameLayout moduleCultureListPtr;
    /**
     * Attached in initViews and detached in onDestroy; all data requests go through it.
     */
    CultureIndexPresenter presenter;
    @BindView(R.id.culture_banner)
    BannerView cultureBanner;

    CulturalAdapter culturalAdapter;
    RecyclerAdapterWithHF mAdapter;
    NewsListAdapter newsListAdapter;
    List<IndexData.IconmenuBean> iconmenuBeanList;
    List<NewsListDataBean> mList;

    /**
     * Zero-based page number sent with each request; 0 means a refresh that replaces mList, and
     * any larger value means a load-more that appends to it.
     */
    int pageIndex = 0;
    /**
     * Page size sent to the server; the less-than-10 checks in showCulturalContentData assume this
     * same value.
     */
    String pageSize = "10";
    String catalogAlias;
    String menuname;
    /**
     * Skips the reload in the first onResume, because the first page is fetched by the
     * auto-refresh.
     */
    boolean isFirstLoad = true;

    public static CulturalActivity activity;

    @Override
    protected void initViews() {
        activity = this;
        headMoreIv.setVisibility(View.INVISIBLE);
        headTitleTv.setText(getResources().getString(R.string.cultural_construction_txt));
        presenter = new CultureIndexPresenter();
        presenter.attachView(this);
        initIndexContent();
        presenter.getCultureIndexData(AppContext.APIToken);
    }

    /**
     * Runs only after the index data arrives, so catalogAlias is already set when the delayed
     * auto-refresh asks for the first page.
     */
    private void initContentListRv() {
        mList = new ArrayList<>();
        moduleCultureListRv.setHasFixedSize(true);
        moduleCultureListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        moduleCultureListRv.setLayoutManager(manager);
        newsListAdapter = new NewsListAdapter(mList, this);
        // Header-and-footer wrapper; its item clicks reach onItemClick with a position that is
        // used directly as an index into mList.
        mAdapter = new RecyclerAdapterWithHF(newsListAdapter);
        mAdapter.setOnItemClickListener(this);
        moduleCultureListRv.setAdapter(mAdapter);
        moduleCultureListPtr.setAutoLoadMoreEnable(true);
        moduleCultureListPtr.disableWhenHorizontalMove(true);
        // Starts the first refresh 150 ms later; the refresh goes through onRefreshBegin below,
        // which loads page 0.
        moduleCultureListPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                moduleCultureListPtr.autoRefresh(true);
            }
        }, 150);
        moduleCultureListPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout view) {
                pageIndex = 0;
                getContentListData();
            }
        });
        moduleCultureListPtr.setOnLoadMoreListener(this);
    }

    /**
     * The menu list created here is the one handed to the adapter, so later updates must change
     * this list in place rather than replace it.
     */
    public void initIndexContent() {
        moduleCultureTypeListRv.setHasFixedSize(true);
        moduleCultureTypeListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        moduleCultureTypeListRv.setLayoutManager(manager);
        iconmenuBeanList = new ArrayList<>();
        culturalAdapter = new CulturalAdapter(this, iconmenuBeanList);
        culturalAdapter.setOnItemClickListener(this);
        moduleCultureTypeListRv.setAdapter(culturalAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_culturalconstruction;
    }

    @OnClick(R.id.head_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        // A failed refresh ends the refresh animation and a failed load-more ends the footer
        // state. For example, if loadMore moved pageIndex from 1 to 2 and the request fails, it
        // goes back to 1, so the next scroll asks for page 2 again.
        if (pageIndex == 0) {
            moduleCultureListPtr.refreshComplete();
        } else {
            moduleCultureListPtr.loadMoreComplete(true);
        }
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void showFailsMsg(String errormsg) {
        dismissWaitingDialog();
        // This variant only ends the refresh state and shows the message, leaving pageIndex
        // unchanged.
        moduleCultureListPtr.refreshComplete();
        ToastUtils.show(errormsg);
    }

    @Override
    public void showFailsMsg(String errormsg, boolean resultstate) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            moduleCultureListPtr.refreshComplete();
        } else {
            moduleCultureListPtr.loadMoreComplete(true);
            pageIndex--;
        }
        // A true flag from the presenter sends the user to log in again instead of showing the
        // message.
        if (resultstate) {
            reLogin();
        } else {
            ToastUtils.show(errormsg);
        }
    }


    @Override
    public void showCultureIndexData(List<IndexData.IconmenuBean> iconmenuBeanList, List<IndexData.CiclepictureBean> ciclepictureBeans) {

        cultureBanner.setBannerData(ciclepictureBeans,1);
        // Copies into the existing list so that culturalAdapter, which holds that list, sees the
        // new entries.
        this.iconmenuBeanList.clear();
        this.iconmenuBeanList.addAll(iconmenuBeanList);
        culturalAdapter.notifyDataSetChanged();
        /*列表页*/
        if (this.iconmenuBeanList.size() == 0 || this.iconmenuBeanList.isEmpty()) {
            catalogAlias = "whjs_wszg";
            menuname = "网上展馆";
        } else {
            catalogAlias = this.iconmenuBeanList.get(0).getAlias();
            menuname = this.iconmenuBeanList.get(0).getMenuname();
        }
        initContentListRv();

    }


    @Override
    public void showCulturalContentData(List<NewsListDataBean> data) {  //文化建设数据
        findViewById(R.id.no_resource_layout).setVisibility(View.GONE);
        moduleCultureListPtr.setVisibility(View.VISIBLE);
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mList.clear();
            mList.addAll(data);
            newsListAdapter.notifyDataSetChanged();
            moduleCultureListPtr.refreshComplete();
            // A short page means the server has nothing further: 7 items on page 0 turn load-more
            // off, while exactly 10 leave it on.
            if (data != null && data.size() < 10 || data == null) {
                moduleCultureListPtr.setLoadMoreEnable(false);
            } else {
                moduleCultureListPtr.setLoadMoreEnable(true);
            }
        } else {
            mList.addAll(data);
            newsListAdapter.notifyDataSetChanged();
            if (data != null && data.size() < 10 || data == null) {
                // A short appended page is reported with false and a full one with true, following
                // the same less-than-10 rule.
                moduleCultureListPtr.loadMoreComplete(false);
            } else {
                moduleCultureListPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // An empty first page hides the list and shows the no-resource layout; an empty later page
        // only ends load-more and keeps pageIndex at the page that came back empty.
        if (pageIndex == 0) {
            mList.clear();
            moduleCultureListPtr.refreshComplete();
            moduleCultureListPtr.setLoadMoreEnable(false);
            findViewById(R.id.no_resource_layout).setVisibility(View.VISIBLE);
            moduleCultureListPtr.setVisibility(View.GONE);
        } else {
            moduleCultureListPtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a later
        // instance stays reachable.
        if (activity == this) {
            activity = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        String id = mList.get(position).getId();
        String restype = mList.get(position).getRestype();
        // Items of the online exhibition catalog open their external link in
        // ExternalLinksActivity; all other catalogs open the news detail, with the current menu
        // name as its title.
        if ("whjs_wszg".equals(catalogAlias)) {
            /*那么去webview的网上展馆*/
            String externallinks = mList.get(position).getExternallinks();
            startActivity(new Intent(this, ExternalLinksActivity.class).putExtra("externallinks", externallinks).putExtra("title", "网上展馆"));
        } else {
            startActivity(new Intent(this, NewsDetailActivity.class).putExtra("id", id).putExtra("resType",
                    restype).putExtra("title", menuname));
        }
    }

    @Override
    public void loadMore() {
        // Advances before requesting; the failure callbacks undo this step.
        pageIndex++;
        getContentListData();
    }

    private void getContentListData() {
        Map<String, String> params = new HashMap<>();
        params.put("catalogAlias", catalogAlias);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex + "");
        params.put("apiToken", AppContext.APIToken);
        presenter.getCulturalContentData(params);
    }

    @Override
    public void complete() {

    }

    @Override
    public void onItemClickListener(int position) {
        catalogAlias = iconmenuBeanList.get(position).getAlias();
        // Appending "" turns a null menu name into the text "null" instead of leaving it null.
        menuname = iconmenuBeanList.get(position).getMenuname() + "";
        pageIndex = 0;
        getContentListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            pageIndex = 0;
            getContentListData();
        }
    }
}
