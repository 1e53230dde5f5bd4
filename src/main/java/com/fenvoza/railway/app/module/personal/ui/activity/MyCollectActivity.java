/*
 * Shows the user's favorites in four category tabs as a paged pull-to-refresh list, and lets the
 * user cancel a favorite. Tab clicks, pull-to-refresh, load-more, resume and a finished cancel all
 * call getCollectList, which builds a request map for CollectListPresenter. The presenter answers
 * through showCollectListDatas, showNoMoreData, showError or showFailsMsg, and each of these
 * checks pageIndex to decide between replacing the list and appending to it. Cancelling runs from
 * the item's popup to a confirm dialog, then getFavoriteData("cancel"), then showFavoriteResult.
 * pageIndex, resourceType and the stored ids of the chosen item are the state these paths share.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.hjq.toast.ToastUtils;
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.widget.interf.ListOnItemClickListener;
import com.fenvoza.railway.app.model.entity.CollectListDataBean;
import com.fenvoza.railway.app.module.firstline.ui.activity.BrokeDetailActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnAidsActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TheoryReadingActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MsgDetailActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.personal.presenter.CollectListContract;
import com.fenvoza.railway.app.module.personal.presenter.CollectListPresenter;
import com.fenvoza.railway.app.module.personal.ui.adapter.CollectListAdapter;
import com.fenvoza.railway.app.module.personal.ui.fragment.CollectListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends BaseActivity implements CollectListContract.View, OnLoadMoreListener, ListOnItemClickListener {
    private static final String TAG = "MyCollectActivity";
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.mycollect_rv)
    android.support.v7.widget.RecyclerView mycollectRv;
    @BindView(R.id.mycollect_ptr)
    PtrClassicFrameLayout mycollectPtr;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.news_line)
    View newsLine;
    @BindView(R.id.notice_line)
    View noticeLine;
    @BindView(R.id.information_line)
    View informationLine;
    @BindView(R.id.material_line)
    View materialLine;

    @BindView(R.id.no_resource_iv)
    ImageView noResourceIv;
    @BindView(R.id.no_resource_tv)
    TextView noResourceTv;
    /**
     * Not bound from the activity layout. initCancelCollectPop takes it from the popup layout
     * instead.
     */
    TextView mCancelCollectTv;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;

    CollectListAdapter collectListAdapter;
    RecyclerAdapterWithHF mAdapter;
    List<CollectListDataBean> mCollectList;
    CollectListPresenter presenter;
    /**
     * The category sent with every list request. It starts as "news" to match the tab that
     * initViews highlights.
     */
    String resourceType = "news";
    /**
     * showCollectListDatas compares the returned size against a literal 10, so changing the page
     * size means changing that check too.
     */
    String pageSize = "10";
    /**
     * Zero-based page number. A value of 0 means the request came from a refresh and replaces the
     * list. loadMore raises it before requesting, and the failure callbacks take it back down.
     */
    int pageIndex = 0;

    /**
     * Read from Config in initViews and read again on each later resume.
     */
    String token, username;

    private int from = 0;
    View cancelCollectView;
    private PopupWindow mPopup;
    /**
     * Lets the first onResume skip its reload, because initViews already schedules an automatic
     * refresh.
     */
    boolean isFirstLoad = true;

    @OnClick({R.id.head_back_iv, R.id.ll_news, R.id.ll_notice, R.id.ll_information, R.id.ll_material})
    public void onViewClicked(View view) {
        // Each tab first calls setSelectResource(5) to reset all four tabs, then highlights its
        // own tab, switches resourceType and reloads from page 0.
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.ll_news:
                setSelectResource(5);
                setSelectResource(1);
                resourceType = "news";
                initGetData();
                break;
            case R.id.ll_notice:
                setSelectResource(5);
                setSelectResource(2);
                resourceType = "notice";
                initGetData();
                break;
            case R.id.ll_information:
                setSelectResource(5);
                setSelectResource(3);
                resourceType = "information";
                initGetData();
                break;
            case R.id.ll_material:
                setSelectResource(5);
                setSelectResource(4);
                resourceType = "material";
                initGetData();
                break;
            default:
                break;
        }
    }

    private void setSelectResource(int i) {
        // Codes 1 to 4 only highlight one tab and never un-highlight the others, so callers must
        // pass 5 first to clear all four. Any other value changes nothing.
        switch (i) {
            case 1:
                tvNews.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                newsLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvNotice.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                noticeLine.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvInformation.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                informationLine.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvMaterial.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                materialLine.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvNews.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                newsLine.setVisibility(View.INVISIBLE);

                tvNotice.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                noticeLine.setVisibility(View.INVISIBLE);

                tvInformation.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                informationLine.setVisibility(View.INVISIBLE);

                tvMaterial.setTextColor(getResources().getColor(R.color.home_bottom_txt_unselected));
                materialLine.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private void initGetData() {
        // Resetting to page 0 makes the response replace the list rather than append to it.
        pageIndex = 0;
        getCollectList();
    }

    private void getCollectList() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("page", "true");
        map.put("pageSize", pageSize);
        // Sent as a string, for example "2" after two load-mores.
        map.put("pageIndex", pageIndex + "");
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);
        map.put("resourceType", resourceType);
        presenter.getCollectListData(map);
    }

    @Override
    protected void initViews() {
        headMoreIv.setVisibility(View.INVISIBLE);
        headTitleTv.setText(getResources().getString(R.string.my_collection_txt));

        // The presenter is attached and the credentials are read before initCollectListRv runs,
        // because the auto-refresh it schedules sends a request that needs all three.
        presenter = new CollectListPresenter();
        presenter.attachView(this);

        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");

        // Highlights the news tab to match the initial resourceType.
        setSelectResource(5);
        setSelectResource(1);
        initCollectListRv();

        initCancelCollectPop();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_mycollect;
    }

    private void initCollectListRv() {
        mCollectList = new ArrayList<>();
        mycollectRv.setHasFixedSize(true);
        mycollectRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mycollectRv.setLayoutManager(linearLayoutManager);
        // The adapter gets the same mCollectList instance, so the callbacks change that list in
        // place and then call notifyDataSetChanged.
        collectListAdapter = new CollectListAdapter(mCollectList, this);
        mAdapter = new RecyclerAdapterWithHF(collectListAdapter);
        collectListAdapter.setOnItemClickListener(this);
        mycollectRv.setAdapter(mAdapter);
        mycollectPtr.setAutoLoadMoreEnable(true);
        mycollectPtr.disableWhenHorizontalMove(true);
        // After 150 ms autoRefresh starts a refresh. That triggers onRefreshBegin below, which
        // loads page 0.
        mycollectPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                mycollectPtr.autoRefresh(true);
            }
        }, 150);
        mycollectPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initGetData();
            }
        });
        // This activity's loadMore is called when the list needs its next page.
        mycollectPtr.setOnLoadMoreListener(this);

    }


    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        // Ends whichever gesture is running, decided by pageIndex, then steps pageIndex back so
        // the next loadMore asks for the same page again. For example, if page 2 fails, pageIndex
        // becomes 1, and the next loadMore requests page 2.
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
        if (pageIndex == 0) {
            mycollectPtr.refreshComplete();
        } else {
            mycollectPtr.loadMoreComplete(true);
        }
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void showFailsMsg(String message) {
        // Always ends the refresh gesture only and leaves pageIndex unchanged, even during a
        // load-more.
        dismissWaitingDialog();
        mycollectPtr.refreshComplete();
        ToastUtils.show(message);
    }

    @Override
    public void showFailsMsg(String msg, boolean isRelogin) {
        dismissWaitingDialog();
        // Rolls back a failed load-more page in the same way as showError. When isRelogin is set,
        // it calls reLogin instead of showing the message.
        if (pageIndex == 0) {
            mycollectPtr.refreshComplete();
        } else {
            mycollectPtr.loadMoreComplete(true);
            pageIndex--;
        }
        if (isRelogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showCollectListDatas(List<CollectListDataBean> collectListDatas) {
        // A response with data hides the empty-state layout that showNoMoreData may have shown
        // earlier and brings the list back.
        findViewById(R.id.no_resource_layout).setVisibility(View.GONE);
        mycollectPtr.setVisibility(View.VISIBLE);
        dismissWaitingDialog();
        // Page 0 replaces the list and any later page appends to it. A batch of fewer than 10
        // items is treated as the last page: for example, 7 items turn load-more off, and exactly
        // 10 leave it on.
        if (pageIndex == 0) {
            mCollectList.clear();
            mCollectList.addAll(collectListDatas);
            collectListAdapter.notifyDataSetChanged();
            mycollectPtr.refreshComplete();
            if (collectListDatas != null && collectListDatas.size() < 10) {
                mycollectPtr.setLoadMoreEnable(false);
            } else if (collectListDatas == null) {
                mycollectPtr.setLoadMoreEnable(false);
            } else {
                mycollectPtr.setLoadMoreEnable(true);
            }
        } else {
            mCollectList.addAll(collectListDatas);
            collectListAdapter.notifyDataSetChanged();
            if (collectListDatas != null && collectListDatas.size() < 10) {
                mycollectPtr.loadMoreComplete(false);
            } else if (collectListDatas == null) {
                mycollectPtr.loadMoreComplete(false);
            } else {
                mycollectPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // On page 0 this means the category is empty: the list is cleared, and the empty-state
        // layout replaces the list. On a later page it stops load-more and shows a toast saying
        // all data has loaded.
        if (pageIndex == 0) {
            mCollectList.clear();
            collectListAdapter.notifyDataSetChanged();
            mycollectPtr.refreshComplete();
            mycollectPtr.setLoadMoreEnable(false);
            findViewById(R.id.no_resource_layout).setVisibility(View.VISIBLE);
            mycollectPtr.setVisibility(View.GONE);
        } else {
            mycollectPtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    /*菜单收藏返回结果*/
    @Override
    public void showFavoriteResult(BaseBean baseBean) {
        // Reloads the current tab from page 0 after the cancel request returns, then shows the
        // server's message.
        pageIndex = 0;
        getCollectList();
        ToastUtils.show(baseBean.getMessage());
    }

    @Override
    public void loadMore() {
        // The page number is raised before the request, and the failure callbacks undo that if the
        // request fails.
        pageIndex++;
        getCollectList();
    }

    /**
     * 初始化取消收藏pop
     */
    public void initCancelCollectPop() {
        // 用于PopupWindow的View
        cancelCollectView = LayoutInflater.from(this).inflate(R.layout.layout_popup_one_view, null);
        // The popup view is inflated once here and reused by every popup that
        // showDeleteCollectPopup creates.
        mCancelCollectTv = (TextView) cancelCollectView.findViewById(R.id.cancel_collect_tv);
        mCancelCollectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup before opening the confirm dialog. mPopup is always set by
                // then, because this view can only be clicked inside a shown popup.
                mPopup.dismiss();
                showTipDialog();
            }
        });
    }

    /**
     * 展示取消收藏pop
     */
    public void showDeleteCollectPopup() {
        from = CollectListFragment.Location.BOTTOM.ordinal();
        //将View添加到一个PopupWindow示例中，并且设置宽高
        mPopup = new PopupWindow(cancelCollectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dims the whole activity window while the popup is open. The dismiss listener below
        // restores full opacity.
        setBackgroundAlpha(0.5f);
        // 设置PopupWindow的背景
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        //点击外部可消失
        mPopup.setFocusable(true);
        // 设置好参数之后再show
        View rootView = getLayoutInflater().inflate(R.layout.module_ac_personal_collect, null);
        mPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    //设置屏幕背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the entire activity window. A value of 1f restores it to fully
        // opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Hold the item picked in onExChangeItemClickListener until getCancelFavoriteData sends them.
     * A later pick overwrites them.
     */
    String resId;
    String resType;
    String contentType;

    /*列表条目点击事件*/
    @Override
    public void onListItemClickListener(int position) {
        String collectResourceType = mCollectList.get(position).getResourcetype();
        String collectResourceId = mCollectList.get(position).getResourceid();
        String resourceTypeName = mCollectList.get(position).getResourcetypename();
        // Chooses the detail screen by the item's resource type code, for example "5" opens
        // BrokeDetailActivity. Codes not listed do nothing.
        if ("0".equals(collectResourceType) || "11".equals(collectResourceType) || "12".equals(collectResourceType) || "13".equals(collectResourceType) || "18".equals(collectResourceType) || "7".equals(collectResourceType) || "4".equals(collectResourceType) || "1".equals(collectResourceType) || "2".equals(collectResourceType)) {
            startActivity(new Intent(this, NewsDetailActivity.class)
                    .putExtra("id", collectResourceId)
                    .putExtra("resType", collectResourceType)
                    .putExtra("title", resourceTypeName));
        } else if ("5".equals(collectResourceType)) {
            Intent intent = new Intent(this, BrokeDetailActivity.class);
            intent.putExtra("id", collectResourceId);
            intent.putExtra("resType", collectResourceType);
            intent.putExtra("title", resourceTypeName);
            startActivity(intent);
        } else if ("6".equals(collectResourceType)) {
            // This screen takes different extra keys from the others: msgId and msgType, plus
            // fixed hasPriv and type values.
            startActivity(new Intent(this, MsgDetailActivity.class)
                    .putExtra("msgId", collectResourceId)
                    .putExtra("msgType", collectResourceType)
                    .putExtra("hasPriv", "true")
                    .putExtra("type", "app"));
        } else if ("14".equals(collectResourceType) || "17".equals(collectResourceType)) {
            startActivity(new Intent(this, TheoryReadingActivity.class)
                    .putExtra("title", resourceTypeName)
                    .putExtra("articleId", collectResourceId)
                    .putExtra("resType", collectResourceType));
        } else if ("15".equals(collectResourceType) || "16".equals(collectResourceType)) {
            startActivity(new Intent(this, LearnAidsActivity.class)
                    .putExtra("articleId", collectResourceId)
                    .putExtra("resType", collectResourceType)
                    .putExtra("title", resourceTypeName));
        }
    }

    @Override
    public void onExChangeItemClickListener(int position) {
        // Saves the item's ids for the cancel request before showing the popup, because the
        // request is sent only later, after confirmation.
        resId = mCollectList.get(position).getResourceid();
        resType = mCollectList.get(position).getResourcetype();
        contentType = mCollectList.get(position).getContenttype();
        showDeleteCollectPopup();
    }

    private void showTipDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MyCollectActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.layout_two_button_dialog, null);
        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.create();
        alertDialog.show();
        // Touching outside does not close the dialog. Only the confirm button sends the cancel
        // request.
        alertDialog.setCanceledOnTouchOutside(false);
        TextView cancelTv = (TextView) mView.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTv = (TextView) mView.findViewById(R.id.dialog_confirm_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                getCancelFavoriteData();
            }
        });
    }

    private void getCancelFavoriteData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userName", username);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("resourceID", resId);
        map.put("resourceType", resType);
        map.put("contentType", contentType);
        // The "cancel" action uses the ids saved by the last onExChangeItemClickListener.
        presenter.getFavoriteData("cancel", map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the delayed auto-refresh already loads page 0. Later
        // resumes read the credentials again, so any change while away is used, and then reload
        // page 0.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            username = Config.getStringValue(this, "username");
            token = Config.getStringValue(this, "token");
            pageIndex = 0;
            getCollectList();
        }
    }
}
