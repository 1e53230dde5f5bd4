/*
 * Shows a video center screen. On view setup it attaches a VideoCenterPresenter, prepares the
 * recommended list, requests catalog data and subscribes to an RxBus event stream that repeats
 * that request on event 7. The catalog response selects the first catalog and its first period and
 * requests that period's details, which fill the labels and the JzvdStd player. Two rows open an
 * EasyPopup listing catalogs or periods; the shared type field records which list is open, and a
 * pick either swaps the period list or loads a new period. Playback is released on stop and on
 * each visibility hint change, and the presenter and subscription are dropped on view and fragment
 * destruction.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.DensityUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseLazyFragment;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.interf.PopupOnItemClickListener;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.model.entity.VideoCenterBean;
import com.fenvoza.railway.app.model.entity.VideoDetailBean;
import com.fenvoza.railway.app.module.mediacenter.presenter.VideoCenterContract;
import com.fenvoza.railway.app.module.mediacenter.presenter.VideoCenterPresenter;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.VideoDetailActivity;
import com.fenvoza.railway.app.module.mediacenter.ui.adapter.VideoListAdapter;
import com.fenvoza.railway.app.module.mediacenter.ui.adapter.VideoPopupListAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 视频中心
 */
public class VideoCenterFragment extends BaseLazyFragment implements VideoCenterContract.View, PopupOnItemClickListener {
    private static final String TAG = "VideoCenterFragment";
    @BindView(R.id.video_center_catalog_tv)
    TextView videoCenterCatalogTv;
    @BindView(R.id.video_center_catalog_iv)
    ImageView videoCenterCatalogIv;
    @BindView(R.id.video_center_catalog_rl)
    RelativeLayout videoCenterCatalogRl;
    @BindView(R.id.video_center_period_tv)
    TextView videoCenterPeriodTv;
    @BindView(R.id.video_center_period_iv)
    ImageView videoCenterPeriodIv;
    @BindView(R.id.video_center_period_rl)
    RelativeLayout videoCenterPeriodRl;
    @BindView(R.id.video_center_filter_ll)
    LinearLayout videoCenterFilterLl;
    @BindView(R.id.video_center_recommend_rv)
    RecyclerView videoCenterRecommendRv;
    @BindView(R.id.video_player_ll)
    LinearLayout videoPlayerLl;
    @BindView(R.id.video_center_author_tv)
    TextView videoCenterAuthorTv;
    @BindView(R.id.video_center_publishdate_tv)
    TextView videoCenterPublishdateTv;
    @BindView(R.id.video_center_option_ll)
    LinearLayout videoCenterOptionLl;
    @BindView(R.id.video_center_video_player)
    JzvdStd videoCenterVideoPlayer;
    @BindView(R.id.video_center_comment_tv)
    TextView videoCenterCommentTv;
    @BindView(R.id.video_center_recommend_tv)
    TextView videoCenterRecommendTv;

    /**
     * Catalogs from the last response; each entry's getCatalogdata supplies the periods of that
     * catalog.
     */
    private List<VideoCenterBean.DataBean> listCatalogs = new ArrayList<>();

    /**
     * Periods of the selected catalog. They are replaced when a catalog is picked, and because
     * both lists start empty, the popups stay closed until data arrives.
     */
    private List<VideoCenterBean.DataBean> listPeriods = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";

    String mParam1;
    Unbinder unbinder;

    VideoCenterPresenter presenter;
    List<NewsListDataBean> newsList;
    VideoListAdapter mAdapter;
    String periodName, catalogName;
    /**
     * periodId starts null and is set either from the first period of a response or from a popup
     * pick; the option row passes it to the detail screen.
     */
    String periodId, catalogId;
    /**
     * Subscription from updateListData; it is unsubscribed in onDestroyView and again in
     * onDestroy, and a resubscription after an error replaces it.
     */
    Subscription subscription;

    public VideoCenterFragment() {

    }

    /**
     * Stores param1 in the argument bundle so onCreate can read it back into mParam1, also when
     * the system recreates the fragment.
     */
    public static VideoCenterFragment newInstance(String param1) {
        VideoCenterFragment fragment = new VideoCenterFragment();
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
        return R.layout.module_fm_mediacenter_video;
    }

    @Override
    protected void initViews() {
        // Order matters here: the view is attached before the first request, and newsList and
        // mAdapter exist before showTelevisionVideoData clears and refills them.
        presenter = new VideoCenterPresenter();
        presenter.attachView(this);
        initRecommendVideosRv();
        presenter.getTelevisionVideoData(AppContext.APIToken);
        updateListData();
    }

    @Override
    public void loadData() {

    }

    public void initRecommendVideosRv() {
        // Nested scrolling is turned off and the layout manager auto-measures, so the list sizes
        // itself to all of its items instead of scrolling on its own.
        videoCenterRecommendRv.setHasFixedSize(true);
        videoCenterRecommendRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        videoCenterRecommendRv.setLayoutManager(linearLayoutManager);
        newsList = new ArrayList<>();
        mAdapter = new VideoListAdapter(newsList, getActivity());
        videoCenterRecommendRv.setAdapter(mAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view and wires the @OnClick handler; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.video_center_catalog_rl, R.id.video_center_period_rl, R.id.video_center_option_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_center_catalog_rl:
                showPopupWindow(0);
                break;
            case R.id.video_center_period_rl:
                showPopupWindow(1);
                break;
            case R.id.video_center_option_ll:
                // periodId is null until a response with at least one period arrives or a period
                // is picked, and the extra is sent either way.
                startActivity(new Intent(getActivity(), VideoDetailActivity.class).putExtra("id", periodId));
                break;
        }
    }

    private EasyPopup popupWindow;
    private View rootView;
    private RecyclerView mListView;
    private VideoPopupListAdapter listAdaper;
    private List<VideoCenterBean.DataBean> listPopupData;
    int type;

    /**
     * 打开popup窗口
     */
    private void showPopupWindow(int type) {
        // type is stored first because initPopupRv hands it to the adapter and
        // popupOnItemClickListener reads it later; 0 means catalogs and any other value means
        // periods.
        this.type = type;
        // The popup is rebuilt on every open, before the empty checks, so an empty list still
        // creates a new popup but returns without showing it.
        initPopupRv();
        if (this.type == 0 && (listCatalogs == null || listCatalogs.isEmpty())) {
            return;
        }
        if (this.type == 1 && (listPeriods == null || listPeriods.isEmpty())) {
            return;
        }
        if (this.type == 0) {
            videoCenterCatalogIv.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            videoCenterPeriodIv.setImageResource(R.mipmap.icon_arrow_up);
        }
        if (this.type == 0) {
            setPopupListData(listCatalogs);
        } else {
            setPopupListData(listPeriods);
        }
        // Resets both arrows, since the popup may close by an outside touch as well as by a pick,
        // and either row's arrow may be the one turned up.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                videoCenterCatalogIv.setImageResource(R.mipmap.icon_arrow_down);
                videoCenterPeriodIv.setImageResource(R.mipmap.icon_arrow_down);
            }
        });
        if (this.type == 0) {
            popupWindow.showAtAnchorView(videoCenterCatalogRl, 2, 3, 0, 0);
        } else {
            popupWindow.showAtAnchorView(videoCenterPeriodRl, 2, 3, 0, 0);
        }
    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String info) {
        ToastUtils.show(info);
    }

    @Override
    public void showFailsMsg(String info, boolean reLogin) {
        ToastUtils.show(info);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showTelevisionVideoData(VideoCenterBean data) {
        // The first catalog and its first period become the defaults, so each reload, including
        // one started by event 7, resets both labels and requests the first period again even if
        // another was picked.
        listCatalogs = data.getData();

        if (listCatalogs != null && !listCatalogs.isEmpty()) {
            videoCenterCatalogTv.setText(listCatalogs.get(0).getName());
            listPeriods = listCatalogs.get(0).getCatalogdata();

            if (listPeriods != null && !listPeriods.isEmpty()) {
                periodId = listPeriods.get(0).getId();
                videoCenterPeriodTv.setText(listPeriods.get(0).getPeriods());
                presenter.getVideoDetailData(periodId, AppContext.APIToken);
            } else {
                // With no periods, periodId keeps its previous value and no detail request is
                // made.
                ToastUtils.show("暂无期次");
            }

        } else {
            ToastUtils.show("暂无栏目");
        }
        // The recommended list is replaced on every response, whether or not any catalog came
        // back.
        newsList.clear();
        newsList.addAll(data.getRecommend());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVideoDetailData(VideoDetailBean data) {
        // Concatenating with an empty string turns each value into text, so a null value shows as
        // the word null instead of throwing.
        videoCenterAuthorTv.setText("" + data.getAuthor());
        videoCenterPublishdateTv.setText("" + data.getPublishdate());
        videoCenterCommentTv.setText("" + data.getCommentnum());
        videoCenterRecommendTv.setText("" + data.getPraisenum());
        JzvdStd.FULLSCREEN_ORIENTATION = 0;
        JzvdStd.NORMAL_ORIENTATION = 7;

        // setUp gives the player the file path and title; the thumbnail is loaded separately into
        // its thumbImageView with the shared Glide options.
        JzvdStd john = (JzvdStd) findViewById(R.id.video_center_video_player);
        john.setUp(data.getFilepath(), data.getTitle(), 0);
        Glide.with(this).load("" + data.getLogofile()).apply(AppContext.glideOptions).into(john.thumbImageView);
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter and unsubscribes again after onDestroyView did the same, guarded
        // only by null checks.
        super.onDestroy();

        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases every Jzvd player so that playback and any fullscreen state end once the
        // fragment stops.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null)
            subscription.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This runs for both true and false, so becoming visible also stops playback.
        super.setUserVisibleHint(isVisibleToUser);
        //离开该页面时释放全屏和停止播放
        Jzvd.releaseAllVideos();
    }

    public void updateListData() {
        // The bus is filtered to Event objects, and each event with code 7 requests the catalog
        // data again through the same presenter.
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        // After an error the stream is subscribed anew and the subscription field
                        // is replaced, so the fragment keeps listening.
                        updateListData();
                    }

                    @Override
                    public void onNext(Event event) {
                        Log.e("onNext", event.getEventCode() + "");
                        switch (event.getEventCode()) {
                            case 7://更新视频中心列表
                                presenter.getTelevisionVideoData(AppContext.APIToken);
                                break;
                        }
                    }
                });
    }

    private void initPopupRv() {
        // Inflating with a null parent gives the popup its own view tree; the list width is set in
        // code below instead of coming from a parent.
        rootView = ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_popupwindow_senior_manage, null);
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Half of the screen width minus 38 as converted by DensityUtil; for example, a
        // 1080-pixel-wide screen where that converts to 114 gives (1080 - 114) / 2 = 483, and
        // integer division drops any fraction.
        int width = (outMetrics.widthPixels - DensityUtil.dip2px(getActivity(), 38.0F)) / 2;
        mListView = (RecyclerView) rootView.findViewById(R.id.lv_popup);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mListView.setLayoutParams(lp);
        mListView.setHasFixedSize(true);
        mListView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mListView.setLayoutManager(linearLayoutManager);
        // This list and adapter are replaced again by setPopupListData before the popup is shown.
        listPopupData = new ArrayList<>();
        listAdaper = new VideoPopupListAdapter(listPopupData, getActivity(), type);
        listAdaper.setOnItemClickListener(this);
        mListView.setAdapter(listAdaper);
        // Focus and outside touch are enabled so a touch outside can close the popup, which runs
        // the dismiss listener set in showPopupWindow.
        popupWindow = EasyPopup.create()
                .setContentView(rootView)
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    public void setPopupListData(List<VideoCenterBean.DataBean> listData) {
        // A fresh list and adapter are built for each open, and listData is copied into that list,
        // so later changes to listCatalogs or listPeriods do not alter the open popup.
        listPopupData = new ArrayList<>();
        listAdaper = new VideoPopupListAdapter(listPopupData, getActivity(), type);
        listAdaper.setOnItemClickListener(this);
        mListView.setAdapter(listAdaper);
        if (listPopupData == null) {
            listPopupData = new ArrayList<>();
        }
        listPopupData.clear();
        listPopupData.addAll(listData);
        if (listAdaper != null) {
            listAdaper.notifyDataSetChanged();
        }
    }

    @Override
    public void popupOnItemClickListener(int position) {
        // position indexes listPopupData, the copy of the list the popup was built from.
        // Picking a catalog only swaps listPeriods, so the period label and video stay until a
        // period is picked.
        popupWindow.dismiss();
        if (type == 0) {
            catalogName = listPopupData.get(position).getName();
            catalogId = listPopupData.get(position).getId();
            videoCenterCatalogTv.setText(catalogName);
            listPeriods = listPopupData.get(position).getCatalogdata();

            Log.e(TAG, "catalogName:" + catalogName);
            Log.e(TAG, "catalogId:" + catalogId);
        } else {
            periodName = listPopupData.get(position).getPeriods();
            periodId = listPopupData.get(position).getId();
            videoCenterPeriodTv.setText(periodName);
            Log.e(TAG, "periodName:" + periodName);
            Log.e(TAG, "periodId:" + periodId);
            // The current video is released before the new detail request, so the old video stops
            // while the new period loads.
            Jzvd.releaseAllVideos();
            presenter.getVideoDetailData(periodId, AppContext.APIToken);
        }
    }
}
