/*
 * Shows one railway newspaper: a banner of page images for its editions, labels for the period and
 * edition, a popup list for picking an edition, and a paged list of articles you can refresh. The
 * alias passed in as the argument goes out as typeAlias with every RailwayPresenter request, and
 * results come back through the show… callbacks. A paper response fills paperList, jumps to its
 * first entry and rebuilds both the article list and the banner. Turning the banner or picking a
 * popup row then reloads articles for that edition. Two RxBus subscriptions reload the paper, and
 * period, edition, pageIndex and currentPosition are shared across all of these paths.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.fenvoza.framework.utility.DensityUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseLazyFragment;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.interf.NewsListOnItemClickListener;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.MessageEvent;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.module.mediacenter.presenter.RailwayContract;
import com.fenvoza.railway.app.module.mediacenter.presenter.RailwayPresenter;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.DateSelectionActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.adapter.PopupListAdapter;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.news.ui.adapter.NewsListAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 *即中原铁道铁路界面
 */
public class ZYRailwayFragment extends BaseLazyFragment implements RailwayContract.View, OnItemClickListener, NewsListOnItemClickListener {
    /**
     * Set in initViews and cleared in onDestroy while it still points at the fragment being
     * destroyed.
     */
    private static final String TAG = "ZYRailwayFragment";
    public static ZYRailwayFragment instance;
    private static final String ARG_PARAM1 = "param1";
    String mParam1;
    private View rootView;
    private EasyPopup mVersionPop;
    private RecyclerView mListView;
    /**
     * Backing list held by the popup's adapter; setListData refills it in place so the adapter
     * sees the change.
     */
    private List<NewsListDataBean> listData;
    private PopupListAdapter listAdaper;
    /**
     * Backing list of the article adapter; it is replaced with a new instance each time
     * initRailwayListRv runs.
     */
    List<NewsListDataBean> mList;
    Subscription subscription;
    Subscription subscriptionPeriod;
    private RailwayPresenter presenter;
    /**
     * Screen width in pixels, read in initViews and reused by the banner loader to size each
     * image.
     */
    int ScreenWidth;
    @BindView(R.id.railway_newpaper_datatime_tv)
    TextView railwayNewpaperDatatimeTv;
    @BindView(R.id.railway_newpaper_datatime_iv)
    ImageView railwayNewpaperDatatimeIv;
    @BindView(R.id.railway_newpaper_datatime_ll)
    LinearLayout railwayNewpaperDatatimeLl;
    @BindView(R.id.railway_newpaper_version_tv)
    TextView railwayNewpaperVersionTv;
    @BindView(R.id.railway_newpaper_version_iv)
    ImageView railwayNewpaperVersionIv;
    @BindView(R.id.railway_newpaper_version_ll)
    LinearLayout railwayNewpaperVersionLl;
    @BindView(R.id.media_center_root_view)
    LinearLayout mediaCenterRootView;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    Unbinder unbinder;
    @BindView(R.id.media_center_refreshLayout)
    SmartRefreshLayout mediaCenterRefreshLayout;
    @BindView(R.id.module_railway_list_rv)
    RecyclerView moduleRailwayListRv;
    ImageView xbannerIv;
    NewsListAdapter newsListAdapter;
    List<String> mImageList;
    /**
     * Current period and edition; both start empty, so the first paper request sends an empty
     * date, and the first response then sets them from its first entry.
     */
    String period = "";
    String edition = "";
    /**
     * Editions of the current period; banner pages and popup rows are built from it in the same
     * order, so one position indexes all three.
     */
    List<NewsListDataBean> paperList = new ArrayList<>();

    /**
     * Zero-based page of the article list; 0 means replace the list, anything higher means append
     * to it.
     */
    int pageIndex = 0;
    String pageSize = "10";
    /**
     * Position of the edition shown in the banner, copied into the popup adapter so its row is
     * highlighted.
     */
    int currentPosition = 0;


    /**
     * 实例化
     */
    public static ZYRailwayFragment newInstance(String param1) {
        // The parameter is stored as an argument so onCreate can restore it into mParam1.
        ZYRailwayFragment fragment = new ZYRailwayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mParam1 stays null and every request sends a null typeAlias.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initViews() {
        // The presenter is attached before the first request because getNewsPaperData calls it
        // straight away.
        presenter = new RailwayPresenter();
        presenter.attachView(this);
        instance = this;
        getNewsPaperData(period);
        // Both bus subscriptions are registered here, once per view creation, and stored so the
        // destroy callbacks can cancel them.
        updateListData();
        updatePeriodData();
        // Builds the popup and its adapter; the banner's page-change listener writes to
        // listAdaper, so that adapter has to exist before pages change.
        initVersionPopupRv();

        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        ScreenWidth = dm.widthPixels;
        // The banner takes three fifths of the screen width at a 2:3 ratio; for 1080 px, 1080 / 5
        // * 3 = 648 and 648 * 3 / 2 = 972. Dividing before multiplying drops remainders, so 1081
        // px also gives 648.
        int width = ScreenWidth / 5 * 3;
        int height = width * 3 / 2 ;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        xbanner.setLayoutParams(layoutParams);
        xbanner.setGravity(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fm_mediacenter_railway;
    }

    @Override
    public void loadData() {
    }

    /**
     * Requests the editions for one period; the parameter hides the field, so callers pass the
     * period they want.
     */
    private void getNewsPaperData(String period) {
        Map<String, String> map = new HashMap<>();
        map.put("typeAlias", mParam1);
        map.put("date", period);
        map.put("apiToken", AppContext.APIToken);
        presenter.getRailwayNewspaperData(map);
    }

    /**
     * Requests one page of articles for the current period and edition; pageIndex goes out as
     * text, so page 2 is sent as "2".
     */
    private void getNewsListData() {
        Map<String, String> map = new HashMap<>();
        map.put("period", period);
        map.put("edition", edition);
        map.put("typeAlias", mParam1);
        map.put("pageSize", pageSize);
        map.put("pageIndex", "" + pageIndex + "");
        map.put("apiToken", AppContext.APIToken);
        presenter.getRailwayNewslistData(map);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        // onLoadMore raises pageIndex before it asks for the page, so stepping back here means the
        // next load-more asks for the same page again; a failed page-0 load leaves the index at 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean reLogin) {
        dismissWaitingDialog();
        ToastUtils.show(msg);
    }

    @Override
    public void showRailwayNewspaperData(List<NewsListDataBean> list) {
        // An empty or null response keeps the previous editions, labels and lists as they are.
        if (list == null || list.size() == 0) {
            return;
        }
        paperList.clear();
        paperList.addAll(list);
        if (paperList.size() != 0 && paperList != null) {
            // Takes the first edition, resets the selection to 0, reinstalls the refresh handlers
            // and rebuilds the article list, which also requests its page 0.
            period = paperList.get(0).getNowdate();
            edition = paperList.get(0).getSourcetitle();
            railwayNewpaperDatatimeTv.setText("第  " + period + "  期");
            railwayNewpaperVersionTv.setText("第" + edition + "版");
            currentPosition = 0;
            setRefreshInfo();
            initRailwayListRv();
        }
        // The banner is rebuilt last, from the refilled paperList.
        initXBanner();

    }

    @Override
    public void showRailwayNewslistData(List<NewsListDataBean> list) {
        dismissWaitingDialog();
        // Page 0 replaces the list and later pages add to its end; the two branches differ only in
        // the clear.
        if (pageIndex == 0) {
            mList.clear();
            mList.addAll(list);
            newsListAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            newsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // An empty first page empties the list; an empty later page only shows a toast, and
        // pageIndex keeps its raised value.
        if (pageIndex == 0) {
            mList.clear();
            newsListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("暂无更多内容");
        }
    }

    /**
     * Creates a new list and adapter each time, so rows from the previous period never mix with
     * the new ones, then loads page 0.
     */
    public void initRailwayListRv() {
        mList = new ArrayList<>();
        moduleRailwayListRv.setHasFixedSize(true);
        moduleRailwayListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);//解决嵌套问题
        moduleRailwayListRv.setLayoutManager(linearLayoutManager);
        newsListAdapter = new NewsListAdapter(mList, getActivity());
        newsListAdapter.setOnListItemClickListener(this);
        moduleRailwayListRv.setAdapter(newsListAdapter);
        pageIndex = 0;
        getNewsListData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (subscriptionPeriod != null) {
            subscriptionPeriod.unsubscribe();
        }
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (subscriptionPeriod != null) {
            subscriptionPeriod.unsubscribe();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's auto-play while the fragment is not visible.
        xbanner.stopAutoPlay();
    }

    @OnClick({R.id.railway_newpaper_datatime_ll, R.id.railway_newpaper_version_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.railway_newpaper_datatime_ll:
                // The date row opens a separate screen and passes the same alias along as
                // typeAlias.
                startActivity(new Intent(getActivity(), DateSelectionActivity.class).putExtra("typeAlias", mParam1));
                break;
            case R.id.railway_newpaper_version_ll:
                showPopupWindow();
                break;
        }
    }

    private void showPopupWindow() {
        // The popup opens only when editions are loaded, because its rows and the click handler
        // index paperList.
        if (paperList == null || paperList.isEmpty() || paperList == null || paperList.isEmpty())
            return;
        // The arrow points up while the popup is open; the dismiss listener turns it back down
        // however the popup closes.
        railwayNewpaperVersionIv.setImageResource(R.mipmap.icon_arrow_up);
        setListData(paperList);
        mVersionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                railwayNewpaperVersionIv.setImageResource(R.mipmap.icon_arrow_down);
            }
        });
        // 2、3 为 EasyPopup 的纵向、横向对齐方式
        mVersionPop.showAtAnchorView(railwayNewpaperVersionLl, 2, 3, 0, 0);
    }

    public void updateListData() {
        // Listens for Event posts on the app-wide RxBus; code 7 reloads the editions for the
        // period already shown.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An RxJava 1 subscriber stops receiving after onError, so the method
                        // subscribes again and replaces the stored subscription.
                        Log.e("onError", "" + e);
                        updateListData();
                    }

                    @Override
                    public void onNext(Event event) {
                        Log.e("onNext", "" + event.getEventCode());
                        if (event.getEventCode() == 7) {
                            getNewsPaperData(period);
                        }
                    }
                });
    }

    private void initVersionPopupRv() {
        // Inflated with no parent, so the popup's content view sizes itself; the popup is built
        // once here and reused on every open.
        rootView = ((LayoutInflater) (getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.layout_popupwindow_mediacenter_railway, null);
        mListView = rootView.findViewById(R.id.lv_popup);
        mListView.setHasFixedSize(true);
        mListView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);//解决嵌套问题
        mListView.setLayoutManager(linearLayoutManager);
        listData = new ArrayList<>();
        listAdaper = new PopupListAdapter(listData, getActivity());
        // Row clicks in the popup come back to this fragment through onItemClickListener.
        listAdaper.setOnItemClickListener(this);
        mListView.setAdapter(listAdaper);

        mVersionPop = EasyPopup.create()
                .setContentView(rootView)
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    public void setListData(List<NewsListDataBean> listData2) {
        // Copies the entries into the list the adapter already holds rather than swapping in the
        // caller's list.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        listData.addAll(listData2);
        if (listAdaper != null) {
            // Marks the row of the edition shown in the banner before the adapter redraws.
            listAdaper.selectPostion = currentPosition;
            listAdaper.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickListener(int position) {
        mVersionPop.dismiss();
        // The row position indexes paperList, because the popup rows were copied from it in the
        // same order.
        edition = paperList.get(position).getSourcetitle();
        railwayNewpaperDatatimeTv.setText("第  " + period + "  期");
        railwayNewpaperVersionTv.setText("第" + edition + "版");
        // Moves the banner to the chosen edition; the page-change listener reacts to that move.
        xbanner.getViewPager().setCurrentItem(position);
    }

    private void initXBanner() {
        //广告图片链接集合（网络图片）
        mImageList = new ArrayList<>();
        // One image URL per edition, in paperList order, so banner position N shows edition N.
        for (int i = 0; i < paperList.size(); i++) {
            mImageList.add(paperList.get(i).getLogofile());
        }
        xbanner.setData(R.layout.layout_xbanner, mImageList, null);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                xbannerIv = view.findViewById(R.id.iv_mediacenter_bannner);
                // Same size as the banner itself, minus 30 dp of height, with that 30 dp converted
                // to pixels for the current screen density.
                int width = ScreenWidth / 5 * 3;
                int height = width * 3 / 2 - DensityUtil.dip2px(getActivity(), 30);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                xbannerIv.setLayoutParams(layoutParams);
                // The adapter reads mImageList, which each rebuild replaces, so it always uses the
                // current list of images.
                if (mImageList != null && mImageList.size() > 0) {
                    String etdbsImageUrl = mImageList.get(position);
                    Glide.with(getActivity()).load(etdbsImageUrl).apply(AppContext.glideOptions).into(xbannerIv);
                }
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Opens the tapped page's image alone in a full-screen viewer; an edition with no
                // image URL does nothing.
                final String url = paperList.get(position).getLogofile();
                if (StringUtil.isNotNull(url)) {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(url);
                    imageInfo.setThumbnailUrl(url);
                    imageInfoList.add(imageInfo);
                    ImagePreview.getInstance()
                            .setContext(getActivity())
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)
                            //设置图片地址集合
                            .setImageInfoList(imageInfoList)
                            //是否显示下载按钮
                            .setShowDownButton(false)
                            // 总是加载原始图
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            //保存的文件夹名称
                            .setFolderName("BigImageViewDownload")
                            //缩放倍数
                            .setScaleLevel(1, 3, 8)
                            //缩放动画时长，单位是毫秒
                            .setZoomTransitionDuration(300)
                            //是否显示关闭按钮
                            .setShowCloseButton(false)
                            .start();
                }
            }
        });

        xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change is the single path that switches editions: it updates the labels,
                // resets to page 0, asks for that edition's articles and marks the popup row.
                if (paperList != null && paperList.size() != 0) {
                    period = paperList.get(position).getNowdate();
                    edition = paperList.get(position).getSourcetitle();
                    railwayNewpaperDatatimeTv.setText("第  " + period + "  期");
                    railwayNewpaperVersionTv.setText("第" + edition + "版");
                    pageIndex = 0;
                    getNewsListData();
                    currentPosition = position;
                    listAdaper.selectPostion = position;
                    listAdaper.notifyDataSetChanged();
                } else {
                    // With no editions, both labels show dashes in place of numbers.
                    railwayNewpaperDatatimeTv.setText("第  --  期");
                    railwayNewpaperVersionTv.setText("第--版");
                }

            }
        });
    }


    private void setRefreshInfo() {
        // Installed again on each paper response, which replaces the earlier listeners.
        mediaCenterRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                getNewsListData();
                // The refresh indicator closes after a fixed 2000 ms, whether the request has
                // finished or not.
                refreshlayout.finishRefresh(2000);
            }
        });
        mediaCenterRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before the request goes out; showError moves it back if
                // the request fails.
                pageIndex++;
                getNewsListData();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onListItemClickListener(int position) {
        String title;
        // The detail page's title depends on which alias this fragment was created with.
        if ("rmzx_zxdb_rmtdbk".equals(mParam1)) {
            title = "人民铁道";
        } else {
            title = "中原铁道";
        }
        // The position indexes mList, the list the article adapter shows.
        startActivity(new Intent(getActivity(), NewsDetailActivity.class)
                .putExtra("id", mList.get(position).getId())
                .putExtra("resType", mList.get(position).getRestype())
                .putExtra("title", title));
    }

    public void updatePeriodData() {
        // Listens for MessageEvent posts; code 10 carries a new period as its value, which is
        // stored and then used to reload the editions.
        subscriptionPeriod = RxBus.getInstance().toObserverable(MessageEvent.class)
                .subscribe(new Subscriber<MessageEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        // Subscribes again after an error, for the same reason as updateListData.
                        updatePeriodData();
                    }

                    @Override
                    public void onNext(MessageEvent event) {
                        Log.e("onNext", "" + event.getEventCode());
                        if (event.getEventCode() == 10) {
                            period = event.getEventValue();
                            getNewsPaperData(period);
                        }
                    }
                });
    }

}
