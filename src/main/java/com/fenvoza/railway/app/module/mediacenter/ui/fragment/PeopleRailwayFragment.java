/*
 * Shows one railway newspaper, chosen by the type alias passed in as the argument. A date request
 * through the presenter returns the issue's pages, and each page image goes into a swipeable
 * banner. The list below the banner shows the paged articles of the selected page. The fields
 * period, edition, pageIndex and paperList are shared by the banner, the version popup, the date
 * picker, pull-to-refresh and the event bus. Each of those changes the fields and then asks the
 * presenter again, whose callbacks update the views. initViews must run first because it creates
 * the presenter, and a non-empty newspaper response must arrive before article responses because
 * it creates mList.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.module.mediacenter.presenter.RailwayContract;
import com.fenvoza.railway.app.module.mediacenter.presenter.RailwayPresenter;
import com.fenvoza.railway.app.module.mediacenter.ui.adapter.PopupListAdapter;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.news.ui.adapter.NewsListAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 人民铁道、中原铁道界面
 */

public class PeopleRailwayFragment extends BaseLazyFragment implements RailwayContract.View, OnItemClickListener, NewsListOnItemClickListener {

    /**
     * Bundle key under which newInstance stores the type alias; onCreate reads it back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String TAG = "PeopleRailwayFragment";

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.railway_newpaper_datatime_tv)
    TextView railwayNewpaperDatatimeTv;
    @BindView(R.id.railway_newpaper_datatime_ll)
    LinearLayout railwayNewpaperDatatimeLl;
    @BindView(R.id.railway_newpaper_version_tv)
    TextView railwayNewpaperVersionTv;
    @BindView(R.id.railway_newpaper_version_ll)
    LinearLayout railwayNewpaperVersionLl;
    @BindView(R.id.module_railway_list_rv)
    RecyclerView moduleRailwayListRv;
    @BindView(R.id.railway_newpaper_datatime_iv)
    ImageView railwayNewpaperDatatimeIv;
    @BindView(R.id.railway_newpaper_version_iv)
    ImageView railwayNewpaperVersionIv;
    @BindView(R.id.media_center_refreshLayout)
    SmartRefreshLayout mediaCenterRefreshLayout;
    @BindView(R.id.media_center_root_view)
    LinearLayout mediaCenterRootView;
    Unbinder unbinder;

    /**
     * Type alias sent as typeAlias with every request and used to pick titles and dialog text; it
     * stays null when the fragment was created without arguments.
     */
    String mParam1;

    ImageView xbannerIv;
    /**
     * Static reference to the latest fragment, set in initViews; onDestroy clears it only if it
     * still points to this instance, so a newer fragment's reference survives.
     */
    public static PeopleRailwayFragment instance;

    private RailwayPresenter presenter;
    private View rootView;
    Subscription subscription;
    /**
     * Starts empty, so the first newspaper request sends an empty date; later it is overwritten
     * from a page's nowdate, either on load or on banner swipe.
     */
    String period = "";//期数
    String edition = "";//版本
    /**
     * Date picked in the time picker, formatted yyyy-MM-dd; it reaches period only when that
     * date's request returns pages.
     */
    String selectPeriod = "";

    /**
     * Pages of the current issue; the same index addresses a banner page, a popup row and an entry
     * here.
     */
    List<NewsListDataBean> paperList = new ArrayList<>();
    /**
     * Backing list of the article adapter, replaced by a new list in initRailwayListRv; it is null
     * until the first non-empty newspaper response.
     */
    List<NewsListDataBean> mList;
    List<String> mImageList;
    NewsListAdapter newsListAdapter;
    /**
     * Zero-based article page: 0 replaces the list, anything higher appends to it, and showError
     * steps it back by one.
     */
    int pageIndex = 0;
    String pageSize = "10";
    /**
     * Screen width in pixels, captured in initViews and used to size the banner and its images.
     */
    int ScreenWidth;

    private RecyclerView mListView;
    private PopupListAdapter listAdaper;
    private List<NewsListDataBean> listData;
    private EasyPopup mVersionPop;
    /**
     * Banner index selected last, reapplied to the popup adapter's highlighted row whenever the
     * popup's data is refreshed.
     */
    int currentPosition = 0;

    public PeopleRailwayFragment() {
        // Required empty public constructor
    }




    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment PeopleRailwayFragment.
     */
    public static PeopleRailwayFragment newInstance(String param1) {
        PeopleRailwayFragment fragment = new PeopleRailwayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when present, so mParam1 may remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void loadData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.module_fm_mediacenter_railway;
    }

    @Override
    protected void initViews() {
        // The presenter must exist and be attached before getNewsPaperData below sends the first
        // request.
        presenter = new RailwayPresenter();
        presenter.attachView(this);
        instance = this;
        // First request, with the empty period, which fetches the default issue.
        getNewsPaperData(period);
        updateListData();

        // The popup is built once here so that mVersionPop exists before the version row can be
        // clicked.
        initVersionPopupRv();
        WindowManager window = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(metrics);
        ScreenWidth = metrics.widthPixels;
        // Integer division runs first: for a width of 1080, 1080/5*3 gives 648, and the height
        // 648*3/2 gives 972.
        int width = ScreenWidth/5*3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,width*3/2);

        xbanner.setLayoutParams(params);
        xbanner.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * The parameter shadows the period field; the presenter answers through
     * showRailwayNewspaperData or one of the failure callbacks.
     */
    private void getNewsPaperData(String period) {
        Map<String, String> map = new HashMap<>();
        map.put("typeAlias", mParam1);
        map.put("date", period);
        map.put("apiToken", AppContext.APIToken);
        presenter.getRailwayNewspaperData(map);
    }

    /**
     * Reads the period, edition and pageIndex fields as they stand, so callers set them before
     * calling; pageIndex is sent as text, for example "2".
     */
    private void getNewsListData() {
        Map<String, String> map = new HashMap<>();
        map.put("period", period);
        map.put("edition", edition);
        map.put("typeAlias", mParam1);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex + "");
        map.put("apiToken", AppContext.APIToken);
        presenter.getRailwayNewslistData(map);
    }

    /**
     * Rolls back a failed load-more so the next attempt asks for the same page: loading page 1
     * fails and pageIndex returns to 0. It never drops below 0.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(getActivity(), getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        ToastUtils.show(msg);
    }

    /**
     * Behaves like the one-argument variant; tag is not read.
     */
    @Override
    public void showFailsMsg(String msg, boolean tag) {
        dismissWaitingDialog();
        ToastUtils.show(msg);
    }

    @Override
    public void showRailwayNewspaperData(List<NewsListDataBean> list) {
        // An empty or null answer keeps paperList, period and edition unchanged, so the previous
        // issue stays on screen behind the tip dialog.
        if (null == list || list.size() == 0){
            showTipDialog();
        } else {
            period = selectPeriod;
            paperList.clear();
            paperList.addAll(list);
            if (null != paperList && paperList.size() != 0) {
                // The first page's date and title become the current period and edition, which
                // also replaces the selectPeriod value assigned just above.
                period = paperList.get(0).getNowdate();//期数
                edition = paperList.get(0).getSourcetitle();//版本
                railwayNewpaperDatatimeTv.setText("第  " + period + "  期");
                railwayNewpaperVersionTv.setText("第" + edition + "版");
                // Refresh listeners are reinstalled on every non-empty issue; initRailwayListRv
                // then rebuilds the article list and requests page 0 for the first page.
                setRefreshInfo();
                initRailwayListRv();
            }

            // The banner is rebuilt from the new paperList after the labels and list are reset.
            initXBanner();
        }

    }

    @Override
    public void showRailwayNewslistData(List<NewsListDataBean> list) {
        dismissWaitingDialog();
        // Page 0 replaces the contents, for example after a refresh or a page switch, while later
        // pages append to what is shown.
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
        // With nothing on page 0 the list is emptied; on later pages only a toast appears and
        // pageIndex keeps its advanced value.
        if (pageIndex == 0) {
            mList.clear();
            newsListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("暂无更多内容");
        }

    }

    /**
     * Each call discards the previous list and adapter, binds a fresh adapter to mList, and loads
     * page 0.
     */
    public void initRailwayListRv() {

        mList = new ArrayList<>();
        moduleRailwayListRv.setHasFixedSize(true);//确保RecyclerView大小一定会被确定下来
        moduleRailwayListRv.setNestedScrollingEnabled(false);//禁止滑动,解决NestedScrollView嵌套RecyclerView 滑动卡顿问题

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        moduleRailwayListRv.setLayoutManager(layoutManager);
        newsListAdapter = new NewsListAdapter(mList, getActivity());
        newsListAdapter.setOnListItemClickListener(this);
        moduleRailwayListRv.setAdapter(newsListAdapter);

        pageIndex = 0;
        getNewsListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }

        if (null != subscription) {
            subscription.unsubscribe();
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * When the view is torn down, the presenter's view link and the bus subscription are dropped;
     * onDestroy repeats both behind the same null checks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.detachView();
        }
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's auto-play while the fragment is not visible.
        xbanner.stopAutoPlay();
    }

    /**
     * The date row opens the date picker, and the version row opens the page popup.
     */
    @OnClick({R.id.railway_newpaper_datatime_ll, R.id.railway_newpaper_version_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.railway_newpaper_datatime_ll:
                showTime();
                break;
            case R.id.railway_newpaper_version_ll:
                showPopupWindow();
                break;
        }
    }

    // 日期选择弹框
    private void showTime() {
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is formatted as yyyy-MM-dd and sent as the newspaper date; the
                // screen changes only if that date returns pages.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date dateNew = new Date(date.getTime());
                selectPeriod = formatter.format(dateNew);
                getNewsPaperData(selectPeriod);
            }
        })
                .isCenterLabel(false)
                .setTitleText("选择日期")
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.c_390))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.c_395))
                .build();
        pvTime.show();

    }

    /**
     * Does nothing until an issue with pages has loaded. Otherwise it loads paperList into the
     * popup, flips the arrow up, and restores it to down when the popup is dismissed.
     */
    private void showPopupWindow() {
        if (null == paperList || paperList.isEmpty()) {
            return;
        }

        //显示PopupWindow
        railwayNewpaperVersionIv.setImageResource(R.mipmap.icon_arrow_up);
        setListData(paperList);
        mVersionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                railwayNewpaperVersionIv.setImageResource(R.mipmap.icon_arrow_down);
            }
        });
        mVersionPop.showAtAnchorView(railwayNewpaperVersionLl, 2, 3, 0, 0);

    }

    /**
     * Subscribes to the event bus and stores the subscription so the lifecycle methods can cancel
     * it. Event code 7 reloads the newspaper for the current period, and an error subscribes
     * again, replacing the stored subscription.
     */
    public void updateListData() {
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("onError", "" + e);
                updateListData();
            }

            @Override
            public void onNext(Event event) {
                Log.e("onNext", "" + event.getEventCode());
                switch (event.getEventCode()) {
                    case 7:
                        getNewsPaperData(period);
                        break;
                }
            }
        });
    }

    /**
     * One-button dialog that cannot be closed by touching outside it; the message depends on
     * whether mParam1 equals the one alias checked here or any other value.
     */
    private void showTipDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.module_one_button_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);//点击外部不消失
        TextView contentTv = dialogView.findViewById(R.id.dialog_tip_content_tv);
        if ("rmzx_zxdb_rmtdbk".equals(mParam1)){
            contentTv.setText("人民铁道报该期未发布，请重新选择！");
        }else {
            contentTv.setText("中原铁道报该期未发布，请重新选择！");
        }
        TextView okTv = dialogView.findViewById(R.id.dialog_close_tv);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the popup once. Its list is backed by listData, and row taps come back to
     * onItemClickListener; setFocusAndOutsideEnable lets an outside touch dismiss it.
     */
    private void initVersionPopupRv() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate((R.layout.layout_popupwindow_mediacenter_railway), null);
        mListView = rootView.findViewById(R.id.lv_popup);//版面列表
        mListView.setHasFixedSize(true);//确保RecyclerView大小一定会被确定下来
        mListView.setNestedScrollingEnabled(false);//禁止滑动,解决NestedScrollView嵌套RecyclerView 滑动卡顿问题
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //解决ScrollView里存在多个RecyclerView时滑动卡顿的问题
        //如果不设置，在获取holder.itemView.getMeasuredHeight()总为0，,这样itemheight总为0，从而导致在最后滑动的时候有点卡顿
        layoutManager.setAutoMeasureEnabled(true);
        mListView.setLayoutManager(layoutManager);//利用默认的线性布局管理器
        listData = new ArrayList<>();
        listAdaper = new PopupListAdapter(listData, getActivity());
        listAdaper.setOnItemClickListener(PeopleRailwayFragment.this);
        mListView.setAdapter(listAdaper);

        mVersionPop = EasyPopup.create()
                .setContentView(rootView)
                //允许点击外部消失
                .setFocusAndOutsideEnable(true)
                //创建弹窗
                .apply();
    }

    /**
     * Copies into the same listData object the adapter already holds, so notifyDataSetChanged is
     * enough; currentPosition keeps the highlighted row matched to the banner.
     */
    public void setListData(List<NewsListDataBean> list) {
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        listData.addAll(list);
        if (listAdaper != null) {
            listAdaper.selectPostion = currentPosition;//解决RecyclerView中item重用问题导致的背景色加载混乱的问题
            listAdaper.notifyDataSetChanged();
        }
    }

    /**
     * The position indexes paperList because the popup shows a copy of it. The period label is
     * rewritten with the unchanged period, and the banner moves to the same index.
     */
    @Override
    public void onItemClickListener(int position) {
        mVersionPop.dismiss();
        edition = paperList.get(position).getSourcetitle();//版本
        railwayNewpaperDatatimeTv.setText("第  " + period + "  期");
        railwayNewpaperVersionTv.setText("第" + edition + "版");
        //跳转到对应item位置
        xbanner.getViewPager().setCurrentItem(position);
    }

    /**
     * Rebuilds the banner from paperList's image URLs in order. Tapping a page previews that
     * single image, and swiping updates period and edition, reloads article page 0, and syncs the
     * popup highlight.
     */
    private void initXBanner() {
        mImageList = new ArrayList<>();
        for (int i = 0; i < paperList.size(); i++) {
            mImageList.add(paperList.get(i).getLogofile());
        }

        xbanner.setData(R.layout.layout_xbanner, mImageList, null);//第二个参数为数据源
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                xbannerIv = view.findViewById(R.id.iv_mediacenter_bannner);
                int width = ScreenWidth/5*3;
                // The image height is the banner height minus 30 dp: with 972 px and a density
                // factor of 3, this is 972 − 90 = 882 px.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,width*3/2- DensityUtil.dip2px(getActivity(),30));
                xbannerIv.setLayoutParams(params);
                // Loads the URL at the same index as the page, using the shared Glide options.
                if (null != mImageList && mImageList.size() > 0) {
                    Glide.with(getActivity()).load(mImageList.get(position)).apply(AppContext.glideOptions).into(xbannerIv);
                }
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                String logofile = paperList.get(position).getLogofile();
                // Pages without an image file open no preview.
                if (StringUtil.isNotNull(logofile)) {
                    //预览图片
                    List<ImageInfo> imageInfo = new ArrayList<>();
                    ImageInfo info = new ImageInfo();
                    info.setOriginUrl(logofile);
                    info.setThumbnailUrl(logofile);
                    imageInfo.add(info);
                    ImagePreview.getInstance()
                            .setContext(getActivity())

                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)

                            //设置需要预览的图片集合
                            .setImageInfoList(imageInfo)

                            // 不显示下载按钮
                            .setShowDownButton(false)
                            // 始终加载原图
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setFolderName("BigImageViewDownload")
                            .setScaleLevel(1, 3, 8)
                            .setZoomTransitionDuration(300)
                            .setShowCloseButton(false)
                            // 打开预览
                            .start();

                }
            }
        });
        xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shows placeholder labels when no pages are loaded; otherwise the selected page
                // becomes the current period and edition.
                if (null == paperList || paperList.size() == 0) {
                    railwayNewpaperDatatimeTv.setText("第  -- " + " 期");
                    railwayNewpaperVersionTv.setText("第--" + "版");
                } else {
                    period = paperList.get(i).getNowdate();//期数
                    edition = paperList.get(i).getSourcetitle();//版本
                    railwayNewpaperDatatimeTv.setText("第  " + period + "  期");
                    railwayNewpaperVersionTv.setText("第" + edition + "版");
                    // Resets to the first article page before requesting, so the response replaces
                    // the list instead of appending.
                    pageIndex = 0;
                    getNewsListData();
                    currentPosition = i;
                    // Keeps the popup's highlighted row on the page shown in the banner.
                    listAdaper.selectPostion = i;//解决RecyclerView中item重用问题导致的背景色加载混乱的问题
                    listAdaper.notifyDataSetChanged();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void complete() {

    }

    /**
     * Pull-to-refresh reloads article page 0, and load-more requests the next page. Both end their
     * animation after 2000 ms without waiting for the response.
     */
    private void setRefreshInfo() {

        mediaCenterRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                getNewsListData();
                refreshLayout.finishRefresh(2000);
            }
        });
        mediaCenterRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex += 1;
                getNewsListData();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }


    @Override
    public void onListItemClickListener(int position) {
        // Detail title chosen by the same alias check as the tip dialog; the intent also carries
        // the tapped article's id and resType from mList.
        String title = "中原铁道";
        if ("rmzx_zxdb_rmtdbk".equals(mParam1)){
            title = "人民铁道";
        }else {
            title = "中原铁道";
        }
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("resType", (mList.get(position).getRestype()));
        intent.putExtra("title", (title));
        startActivity(intent);
    }
}
