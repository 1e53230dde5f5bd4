/*
 * Shows the signed-in user's paged list of saved items for one resource category, opens the
 * matching detail screen on tap, and lets the user remove an item. The pull-to-refresh layout
 * drives loading: refresh and load-more both call getCollectList, and the presenter answers
 * through the CollectListContract.View callbacks. The pageIndex field is shared state between the
 * request and the callbacks. It is set or advanced before each request and rolled back on failure.
 * Removal runs item button, bottom popup, confirm dialog, presenter "cancel" call, then
 * showFavoriteResult, which reloads page 0.
 */
package com.fenvoza.railway.app.module.personal.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.fenvoza.railway.app.common.base.BaseLazyFragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class CollectListFragment extends BaseLazyFragment implements CollectListContract.View, OnLoadMoreListener, ListOnItemClickListener {

    @BindView(R.id.mycollect_rv)
    RecyclerView mycollectRv;
    @BindView(R.id.mycollect_ptr)
    PtrClassicFrameLayout mycollectPtr;
    Unbinder unbinder;
    /**
     * Read from the arguments in onCreate and sent as the resourceType field of every list
     * request.
     */
    String mParam1;
    CollectListPresenter presenter;

    String username, token;
    String pageSize = "10";// 获取新闻的条数
    /**
     * Zero-based page of the latest request. Zero means a refresh and above zero means load-more,
     * and each result or failure callback branches on this to choose which indicator to complete.
     */
    int pageIndex = 0;
    List<CollectListDataBean> mCollectList;
    CollectListAdapter collectListAdapter;
    RecyclerAdapterWithHF mAdapter;
    private static final String ARG_PARAM1 = "param1";
    View cancelCollectView;
    TextView mCancelCollectTv;
    private PopupWindow mPopup;
    private int from = 0;
    /**
     * Taken from the item whose action button was tapped and read later by getCancelFavoriteData,
     * so another tap before confirming replaces them.
     */
    String resType, resId, contentType;
    /**
     * Skips the reload on the first onResume, because that first load comes from the delayed auto
     * refresh in initCollectListRv.
     */
    boolean isFirstLoad = true;

    public CollectListFragment() {

    }

    /**
     * Stores param1 in the arguments Bundle, which onCreate reads back into mParam1.
     */
    public static CollectListFragment newInstance(String param1) {
        CollectListFragment fragment = new CollectListFragment();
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
        return R.layout.module_fm_collect_list;
    }

    @Override
    protected void initViews() {
        // The presenter must be attached before initCollectListRv schedules the auto refresh that
        // calls into it.
        presenter = new CollectListPresenter();
        presenter.attachView(this);

        username = Config.getStringValue(getActivity(), "username");
        token = Config.getStringValue(getActivity(), "token");
        initCollectListRv();

        initCancelCollectPop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Builds the list request from the current state. For example, pageIndex 2 with pageSize "10"
     * sends pageIndex "2" and pageSize "10".
     */
    private void getCollectList() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("page", "true");
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex + "");
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);
        map.put("resourceType", mParam1);
        presenter.getCollectListData(map);
    }

    private void initCollectListRv() {
        mCollectList = new ArrayList<>();
        mycollectRv.setHasFixedSize(true);
        mycollectRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        mycollectRv.setLayoutManager(manager);

        collectListAdapter = new CollectListAdapter(mCollectList, getActivity());
        // Results are added to mCollectList and notified through collectListAdapter, which is the
        // same list object this wrapper displays.
        mAdapter = new RecyclerAdapterWithHF(collectListAdapter);
        collectListAdapter.setOnItemClickListener(this);
        mycollectRv.setAdapter(mAdapter);
        mycollectPtr.setAutoLoadMoreEnable(true);
        mycollectPtr.disableWhenHorizontalMove(true);

        // Posting the auto refresh sends the first load through the same onRefreshBegin path as a
        // manual pull.
        mycollectPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                mycollectPtr.autoRefresh(true);
            }
        }, 150);

        mycollectPtr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every refresh starts again from the first page, so the results replace the list
                // instead of extending it.
                pageIndex = 0;
                getCollectList();
            }
        });
        mycollectPtr.setOnLoadMoreListener(this);
    }

    /**
     * On a network error, completes whichever indicator is running and steps pageIndex back so the
     * next loadMore asks for the same page again.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
        if (pageIndex == 0) {
            mycollectPtr.refreshComplete();
        } else {
            mycollectPtr.loadMoreComplete(true);
        }
        // For example, a load-more from page 1 to 2 that fails drops pageIndex back to 1, and the
        // next loadMore requests page 2 again.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    /**
     * Same rollback as showError, but it shows the server's message instead of the generic network
     * text.
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mycollectPtr.refreshComplete();
        } else {
            mycollectPtr.loadMoreComplete(true);
            pageIndex--;
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean needLogin) {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mycollectPtr.refreshComplete();
        } else {
            mycollectPtr.loadMoreComplete(true);
            pageIndex--;
        }
        // A session that needs a new login goes to reLogin, and no toast is shown.
        if (needLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * Page 0 replaces the list and any later page appends to it. A page shorter than 10, the same
     * size as pageSize, turns load-more off. For example, 7 returned items mean no further page is
     * requested.
     */
    @Override
    public void showCollectListDatas(List<CollectListDataBean> list) {
        dismissWaitingDialog();
        if (pageIndex == 0) {//刷新成功
            mCollectList.clear();
            mCollectList.addAll(list);
            collectListAdapter.notifyDataSetChanged();
            mycollectPtr.refreshComplete();
            if ((list != null && list.size() < 10) || list == null) {
                mycollectPtr.setLoadMoreEnable(false);//当数据为0或者小于每页所要展示的数据的个数时，不再触发加载
            } else {
                mycollectPtr.setLoadMoreEnable(true);
            }
        } else {
            mCollectList.addAll(list);
            collectListAdapter.notifyDataSetChanged();
            if ((list != null && list.size() < 10) || list == null) {
                mycollectPtr.loadMoreComplete(false);//当数据为0或者小于每页所要展示的数据的个数时，不再触发加载
            } else {
                mycollectPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * With no data on page 0, refreshing ends and load-more is switched off. On a later page,
     * load-more ends and a toast is shown.
     */
    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mycollectPtr.refreshComplete();
            mycollectPtr.setLoadMoreEnable(false);
        } else {
            mycollectPtr.loadMoreComplete(false);
            ToastUtils.show("\u5df2\u52a0\u8f7d\u5168\u90e8\u6570\u636e!");
        }
    }

    /**
     * Called after a removal request. It reloads from page 0 so the removed item leaves the list.
     */
    @Override
    public void showFavoriteResult(BaseBean baseBean) {
        //刷新当前页
        pageIndex = 0;
        getCollectList();
        ToastUtils.show(baseBean.getMessage());
    }

    @Override
    public void loadMore() {
        // Advances the page before the request. The failure callbacks undo this step when the
        // request does not succeed.
        pageIndex++;
        getCollectList();
    }

    /**
     * Inflates the popup content once. Each popup from showDeleteCollectPopup reuses this view and
     * its click listener, which closes the current mPopup and then asks for confirmation.
     */
    public void initCancelCollectPop() {
        //添加item的布局
        cancelCollectView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_one_view, null);
        mCancelCollectTv = (TextView) cancelCollectView.findViewById(R.id.cancel_collect_tv);

        mCancelCollectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
                showTipDialog();
            }
        });
    }


    /**
     * Builds a new focusable PopupWindow around the shared view on each call. It dims the host
     * window while the popup shows, and the dismiss listener restores full opacity.
     */
    public void showDeleteCollectPopup() {
        from = Location.BOTTOM.ordinal();
        mPopup = new PopupWindow(cancelCollectView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景变暗
        setBackgroundAlpha(0.5f);
        //点击空白消失
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        mPopup.setFocusable(true);
        //在底部居中显示，设置popup位置
        View view = getActivity().getLayoutInflater().inflate(R.layout.module_ac_personal_collect, null);
        mPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //恢复背景颜色
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

    }

    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Changes the alpha of the whole host activity window, so the dim covers everything behind the
     * popup.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Chooses the detail screen from the item's resourcetype code and passes the resource id, type
     * and type name. Codes 1, 2 and 3, and any code not listed, open nothing.
     */
    @Override
    public void onListItemClickListener(int position) {
        String resourcetype = mCollectList.get(position).getResourcetype();//资源类型
        String resourceid = mCollectList.get(position).getResourceid();//资源ID
        String resourcetypename = mCollectList.get(position).getResourcetypename();//资源类型名称

        if ("0".equals(resourcetype) || "11".equals(resourcetype) || "12".equals(resourcetype) || "13".equals(resourcetype)
                || "18".equals(resourcetype) || "7".equals(resourcetype) || "4".equals(resourcetype)) {
            //新闻详情
            startActivity(new Intent(getActivity(), NewsDetailActivity.class).putExtra("id", resourceid).putExtra("resType", resourcetype).putExtra("title", resourcetypename));

        } else if ("1".equals(resourcetype) || "2".equals(resourcetype) || "3".equals(resourcetype)) {
            //不跳转

        } else if ("5".equals(resourcetype)) {
            //素材曝光
            Intent it = new Intent(getActivity(), BrokeDetailActivity.class);
            it.putExtra("id", resourceid);
            it.putExtra("resType", resourcetype);//页面传递数据
            it.putExtra("title", resourcetypename);//页面传递数据
            startActivity(it);
        } else if ("6".equals(resourcetype)) {
            // This screen takes different extra keys, msgId and msgType, and also gets the fixed
            // flags hasPriv "true" and type "app".
            startActivity(new Intent(getActivity(), MsgDetailActivity.class).putExtra("msgId", resourceid).putExtra("msgType", resourcetype).putExtra("hasPriv", "true").putExtra("type", "app"));
        } else if ("14".equals(resourcetype) || "17".equals(resourcetype)) {
            //理论学习
            startActivity(new Intent(getActivity(), TheoryReadingActivity.class).putExtra("title", resourcetypename).putExtra("articleId", resourceid).putExtra("resType", resourcetype));
        } else if ("15".equals(resourcetype) || "16".equals(resourcetype)) {
            startActivity(new Intent(getActivity(), LearnAidsActivity.class).putExtra("articleId", resourceid).putExtra("resType", resourcetype).putExtra("title", resourcetypename));
        }
    }

    /**
     * Keeps the identifiers of the tapped item for the later removal request, then shows the
     * bottom popup.
     */
    @Override
    public void onExChangeItemClickListener(int position) {
        //收藏的内容ID
        resId = mCollectList.get(position).getResourceid();
        //收藏的资源类型
        resType = mCollectList.get(position).getResourcetype();
        //收藏的内容类型
        contentType = mCollectList.get(position).getContenttype();

        showDeleteCollectPopup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that the base class inflated from getLayoutId.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view goes away. The presenter stays attached until
        // onDestroy.
        unbinder.unbind();
    }

    /**
     * Builds a two-button dialog that cannot be closed by touching outside it, so the user must
     * press cancel or confirm. Confirm closes the dialog and sends the removal request.
     */
    private void showTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_two_button_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        TextView cancelTv = (TextView) view.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTv = (TextView) view.findViewById(R.id.dialog_confirm_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getCancelFavoriteData();
            }
        });
    }

    //取消收藏
    private void getCancelFavoriteData() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("resourceID", resId);
        map.put("resourceType", resType);
        map.put("contentType", contentType);
        // The "cancel" action removes the stored item, and the reply comes back through
        // showFavoriteResult or a failure callback.
        presenter.getFavoriteData("cancel", map);
    }

    /**
     * Later resumes read the credentials again and reload page 0, so changes made on other screens
     * appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            username = Config.getStringValue(getActivity(), "username");
            token = Config.getStringValue(getActivity(), "token");
            pageIndex = 0;
            getCollectList();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void complete() {

    }
}
