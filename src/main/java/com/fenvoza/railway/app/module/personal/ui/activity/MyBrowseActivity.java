/*
 * Shows the user's browse records and bookmarks ("marks") as two tabs. Each tab has a
 * pull-to-refresh layout around a RecyclerView and its own zero-based page counter. Requests go
 * through BrowseListPresenter, which calls back into the show* methods here, and the string
 * selectType decides which tab a callback applies to. Long-press style actions open a bottom popup
 * that deletes the chosen entry or, for marks, reopens it at its saved position. A successful
 * delete reloads page 0. An RxBus subscription reloads credentials and the current tab after a
 * login event.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.interf.ListOnItemClickListener;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.model.entity.MyBrowseDataBean;
import com.fenvoza.railway.app.model.entity.MyMarkDataBean;
import com.fenvoza.railway.app.module.firstline.ui.activity.BrokeDetailActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnAidsActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TheoryReadingActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MsgDetailActivity;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;
import com.fenvoza.railway.app.module.personal.presenter.BrowseListContract;
import com.fenvoza.railway.app.module.personal.presenter.BrowseListPresenter;
import com.fenvoza.railway.app.module.personal.ui.adapter.BrowseListAdapter;
import com.fenvoza.railway.app.module.personal.ui.adapter.MarkListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as the presenter's view, as the load-more listener for both refresh layouts, and as the
 * item listener for both list adapters, so every callback must first check selectType to pick the
 * right tab.
 */
public class MyBrowseActivity extends BaseActivity implements BrowseListContract.View,OnLoadMoreListener,ListOnItemClickListener {

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;

    @BindView(R.id.head_title_tv)
    TextView headTitleTv;

    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;

    @BindView(R.id.browse_record_tv)
    TextView browseRecordTv;

    @BindView(R.id.browse_record_view)
    View browseRecordView;

    @BindView(R.id.my_mark_tv)
    TextView myMarkTv;

    @BindView(R.id.my_mark_view)
    View myMarkView;

    @BindView(R.id.browse_record_rv)
    RecyclerView browseRecordRv;

    @BindView(R.id.browse_record_ptr)
    PtrClassicFrameLayout browseRecordPtr;

    @BindView(R.id.my_mark_rv)
    RecyclerView myMarkRv;

    @BindView(R.id.my_mark_ptr)
    PtrClassicFrameLayout myMarkPtr;

    @BindView(R.id.my_mark_rl)
    RelativeLayout myMarkRl;

    @BindView(R.id.browse_record_rl)
    RelativeLayout browseRecordRl;

    /**
     * Created and attached in initViews before any fetch, and detached in onDestroy.
     */
    private BrowseListPresenter presenter;

    /**
     * True until the mark tab is first opened; that first opening builds the mark list and
     * adapter, so markList stays null until then.
     */
    private boolean isFirst = true;

    /**
     * Library wrapper around browseListAdapter; this wrapper, not the inner adapter, is set on the
     * RecyclerView.
     */
    RecyclerAdapterWithHF mAdapter;

    BrowseListAdapter browseListAdapter;

    /**
     * Backing list for browseListAdapter; a page-0 response replaces its contents and later pages
     * are appended, so item positions from the adapter index straight into it.
     */
    List<MyBrowseDataBean> mBrowseList;

    List<MyMarkDataBean> markList;

    MarkListAdapter markListAdapter;

    RecyclerAdapterWithHF mMarkAdapter;

    /**
     * Inflated once in initDeleteBrowsePop and reused as the content of each new delete popup.
     */
    View deleteBrowseView;

    View markView;


    /**
     * Replaced with a new PopupWindow each time showDeleteBrowsePopup runs; the delete click
     * listener dismisses whichever instance is current.
     */
    private PopupWindow mPopup;

    private PopupWindow mMarkPopup;

    /**
     * Ordinals run from LEFT 0 to BOTTOM 3; the popup methods store BOTTOM's ordinal in from.
     */
    public static enum Location{
        LEFT,RIGHT,TOP,BOTTOM
    }

    TextView mDeleteBrowseTv;

    TextView mContinueReadTv;

    TextView mDeleteMarkTv;

    String username;

    String token;
    /**
     * Either "record" or "mark"; every callback uses it to pick a tab, and "mark" is only set
     * after the mark list has been built.
     */
    String selectType = "record";
    /**
     * Zero-based page index sent as pageIndex; 0 means a refresh that replaces the list, and a
     * higher value means load-more that appends.
     */
    int browsePage = 0;
    int markPage = 0;
    /**
     * Kept as a string because it is sent as a request parameter, and parsed with Integer.valueOf
     * to 10 when checking whether a response was the last page.
     */
    String pageSize = "10";

    /**
     * Id of the browse record chosen for deletion, set just before the delete popup opens and read
     * when its button is tapped.
     */
    String browseID;
    String markId;

    /**
     * Written with Location.BOTTOM's ordinal, which is 3, whenever a popup is shown.
     */
    private int from = 0;

    /**
     * Adapter position of the mark whose popup is open, so "continue reading" can reopen the same
     * item after the popup is dismissed.
     */
    int markPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_browse;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.recently_views_txt));
        headMoreIv.setVisibility(View.INVISIBLE);
        // The presenter must be attached and the credentials read before setSelect(1), because
        // that call sends the first browse request at once.
        presenter = new BrowseListPresenter();
        presenter.attachView(this);
        username = Config.getStringValue(this,"username");
        token = Config.getStringValue(this,"token");
        // Builds the browse list before setSelect(1) touches its refresh layout and list.
        initBrowseListRv();

        setSelect(1);

        // Both popup layouts are inflated here so their views and listeners exist before any item
        // action can show them.
        initDeleteBrowsePop();
        initMarkPop();
        // Starts listening for app-wide events for the whole life of the activity.
        updateDatas();

    }

    /**
     * Switches tabs by swapping highlight colours and showing one refresh layout while hiding the
     * other. Index 1 always refetches browse page 0. Index 2 builds the mark list on its first use
     * and lets that setup's auto-refresh fetch the data; later selections reset markPage and fetch
     * directly. Any other index does nothing.
     */
    private void setSelect(int index){
        switch (index){
            case 1:
                browseRecordTv.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                browseRecordView.setBackgroundColor(getResources().getColor(R.color.home_bottom_txt_selected));
                myMarkView.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                myMarkTv.setTextColor(getResources().getColor(R.color.c_395));
                browseRecordPtr.setVisibility(View.VISIBLE);
                myMarkPtr.setVisibility(View.GONE);
                // Set before fetching so that the response callbacks and loadMore apply to the
                // browse tab.
                selectType = "record";
                browsePage = 0;
                getBrowseListData();
                break;
            case 2:
                browseRecordTv.setTextColor(getResources().getColor(R.color.c_395));
                browseRecordView.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                myMarkView.setBackgroundColor(getResources().getColor(R.color.home_bottom_txt_selected));
                myMarkTv.setTextColor(getResources().getColor(R.color.home_bottom_txt_selected));
                browseRecordPtr.setVisibility(View.GONE);
                myMarkPtr.setVisibility(View.VISIBLE);
                selectType = "mark";
                // On the first visit the fetch comes from the delayed autoRefresh inside
                // initMarlListRv, so no explicit request is sent here.
                if(isFirst){
                    initMarlListRv();
                    isFirst = false;
                }else {
                    markPage = 0;
                    getMarkListData();
                }
                break;
        }
    }


    /**
     * Wires the browse RecyclerView to a linear layout and to the wrapped adapter, with this
     * activity as item listener. It then sets up the refresh layout: auto load-more, no pull on
     * horizontal drags, a refresh shortly after start, and a refresh handler that reloads page 0.
     */
    private void initBrowseListRv() {
        mBrowseList = new ArrayList<>();
        browseRecordRv.setHasFixedSize(true);
        browseRecordRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        browseRecordRv.setLayoutManager(manager);
        browseListAdapter = new BrowseListAdapter(mBrowseList,this);
        // The library wrapper must hold the inner adapter, and the RecyclerView gets the wrapper.
        mAdapter = new RecyclerAdapterWithHF(browseListAdapter);
        browseListAdapter.setOnItemClickListener(this);
        browseRecordRv.setAdapter(mAdapter);

        browseRecordPtr.setAutoLoadMoreEnable(true);
        browseRecordPtr.disableWhenHorizontalMove(true);
        // Delayed 150 ms, which lets the layout be attached and measured before the refresh
        // animation starts; the refresh then calls onRefreshBegin below.
        browseRecordPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                browseRecordPtr.autoRefresh(true);
            }
        }, 150);
        // A pull-down always restarts from page 0, so the response handler will replace the list
        // rather than append to it.
        browseRecordPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                browsePage = 0;
                getBrowseListData();
            }
        });
        // Shares this activity's loadMore with the mark layout, which is why loadMore branches on
        // selectType.
        browseRecordPtr.setOnLoadMoreListener(this);
    }

    /**
     * Builds the page request from the stored credentials, the shared API token and the current
     * browsePage. For example, browsePage 2 sends pageIndex "2" and pageSize "10". The result
     * arrives later through showBrowseListDatas, showNoMoreData or an error callback.
     */
    private void getBrowseListData() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", username);
        params.put("pageSize", pageSize);
        // String concatenation turns the int into the decimal text the server receives.
        params.put("pageIndex", browsePage+"");
        params.put("token", token);
        params.put("apiToken", AppContext.APIToken);
        presenter.getBrowseListData(params);
    }

    private void getMarkListData() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", username);
        params.put("pageSize", pageSize);
        params.put("pageIndex", markPage+"");
        params.put("token", token);
        params.put("apiToken", AppContext.APIToken);
        presenter.getMarkListData(params);
    }

    /**
     * Sends browseID separately from the credential map; on success showDeleteBrowseResult reloads
     * the list from page 0.
     */
    private void getDeleteBrowseData(){
        Map<String, String> params = new HashMap<>();
        params.put("userName", username);
        params.put("token", token);
        params.put("apiToken", AppContext.APIToken);
        presenter.getDeleteBrowseData(browseID,params);
    }

    /**
     * Uses markId, stored when the mark popup was opened; on success showDeleteMarkResult reloads
     * the list from page 0.
     */
    private void getDeleteMarkData(){
        Map<String, String> params = new HashMap<>();
        params.put("userName", username);
        params.put("token", token);
        params.put("apiToken", AppContext.APIToken);
        presenter.getDeleteMarkData(markId,params);
    }


    @Override
    public void complete() {

    }

    /**
     * Moves the visible tab's counter forward one page before fetching, so the response is
     * appended. Error callbacks step it back when the request fails.
     */
    @Override
    public void loadMore() {
        if("record".equals(selectType)){
            browsePage++;
            getBrowseListData();
        }else {
            markPage++;
            getMarkListData();
        }
    }

    /**
     * On a network error, ends whichever spinner is running, refresh on page 0 or load-more after
     * it, and steps the page back. For example, a failed page 3 leaves browsePage at 2, so the
     * next loadMore asks for page 3 again instead of skipping it.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        Toast.makeText(this, getResources().getString(R.string.net_msg), Toast.LENGTH_SHORT).show();
        if("record".equals(selectType)){
            if (browsePage == 0) {
                browseRecordPtr.refreshComplete();
            } else {
                browseRecordPtr.loadMoreComplete(true);
            }
            // Page 0 is never decremented, so the counter cannot go below zero.
            if(browsePage>0){
                browsePage--;
            }
        }else {
            if (markPage == 0) {
                myMarkPtr.refreshComplete();
            } else {
                myMarkPtr.loadMoreComplete(true);
            }
            if(markPage>0){
                markPage--;
            }
        }
    }

    /**
     * Ends only the refresh spinner of the active tab and keeps the page counter unchanged before
     * showing the server message.
     */
    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        if("record".equals(selectType)){
            browseRecordPtr.refreshComplete();
        }else {
            myMarkPtr.refreshComplete();
        }
        ToastUtils.show(msg);
    }

    /**
     * Same page rollback as showError, but only load-more failures decrement, since those are the
     * only case where the page is above 0.
     */
    @Override
    public void showFailsMsg(String msg, boolean reLogin) {
        dismissWaitingDialog();
        if("record".equals(selectType)){
            if (browsePage == 0) {
                browseRecordPtr.refreshComplete();
            } else {
                browseRecordPtr.loadMoreComplete(true);
                browsePage--;
            }
        }else {
            if (markPage == 0) {
                myMarkPtr.refreshComplete();
            } else {
                myMarkPtr.loadMoreComplete(true);
                markPage--;
            }
        }
        // reLogin means the session is no longer valid, so the user is sent to log in instead of
        // seeing the message.
        if (reLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * Hides the shared empty-state view and shows the browse list again, then applies the page.
     * Page 0 replaces the list and sets whether load-more is allowed; later pages are appended and
     * the load-more footer is finished.
     */
    @Override
    public void showBrowseListDatas(List<MyBrowseDataBean> dataList) {
        findViewById(R.id.no_resource_layout).setVisibility(View.GONE);
        browseRecordPtr.setVisibility(View.VISIBLE);
        dismissWaitingDialog();

        // A page-0 response is a fresh refresh, so old rows are dropped instead of being
        // duplicated.
        if (browsePage == 0) {
            mBrowseList.clear();
            mBrowseList.addAll(dataList);
            browseListAdapter.notifyDataSetChanged();
            browseRecordPtr.refreshComplete();
            // A page shorter than pageSize is taken as the last one. For example, 7 rows against a
            // size of 10 turns load-more off, while exactly 10 rows leaves it on even if the
            // server has nothing more.
            if ((null != dataList && dataList.size() < Integer.valueOf(pageSize)) || null == dataList) {
                browseRecordPtr.setLoadMoreEnable(false);
            } else {
                browseRecordPtr.setLoadMoreEnable(true);
            }
        } else {
            // Appends in order, so positions reported by the adapter keep matching mBrowseList
            // indexes.
            mBrowseList.addAll(dataList);
            browseListAdapter.notifyDataSetChanged();
            // The boolean passed to loadMoreComplete says whether more pages may follow; false
            // once a short page arrives.
            if ((null != dataList && dataList.size() < Integer.valueOf(pageSize)) || null == dataList) {
                browseRecordPtr.loadMoreComplete(false);
            } else {
                browseRecordPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * Called when the server reports no data. On page 0 it empties the active tab's list and swaps
     * it for the shared empty-state view. On later pages it stops load-more and shows a toast.
     */
    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();

        if("record".equals(selectType)){
            if (browsePage == 0) {
                mBrowseList.clear();
                browseListAdapter.notifyDataSetChanged();
                browseRecordPtr.refreshComplete();
                browseRecordPtr.setLoadMoreEnable(false);
                // no_resource_layout is shared by both tabs and is hidden again by the next
                // successful list callback of either tab.
                findViewById(R.id.no_resource_layout).setVisibility(View.VISIBLE);
                browseRecordPtr.setVisibility(View.GONE);
            } else {
                browseRecordPtr.loadMoreComplete(false);
                ToastUtils.show("已加载全部数据!");
            }
        }else{
            // Reaching this branch means selectType is "mark", which only happens after
            // initMarlListRv has created markList and its adapter.
            if (markPage == 0) {
                markList.clear();
                markListAdapter.notifyDataSetChanged();
                myMarkPtr.refreshComplete();
                myMarkPtr.setLoadMoreEnable(false);
                findViewById(R.id.no_resource_layout).setVisibility(View.VISIBLE);
                myMarkPtr.setVisibility(View.GONE);
            } else {
                myMarkPtr.loadMoreComplete(false);
                ToastUtils.show("已加载全部数据!");
            }
        }

    }

    /**
     * Mirrors showBrowseListDatas for the mark tab, using markPage and markList with the same
     * short-page rule.
     */
    @Override
    public void showMarkListDatas(List<MyMarkDataBean> dataList) {
        findViewById(R.id.no_resource_layout).setVisibility(View.GONE);
        myMarkPtr.setVisibility(View.VISIBLE);
        dismissWaitingDialog();

        if (markPage == 0) {
            markList.clear();
            markList.addAll(dataList);
            markListAdapter.notifyDataSetChanged();
            myMarkPtr.refreshComplete();
            if ((null != dataList && dataList.size() < Integer.valueOf(pageSize)) || null == dataList) {
                myMarkPtr.setLoadMoreEnable(false);
            } else {
                myMarkPtr.setLoadMoreEnable(true);
            }
        } else {
            markList.addAll(dataList);
            markListAdapter.notifyDataSetChanged();
            if ((null != dataList && dataList.size() < Integer.valueOf(pageSize)) || null == dataList) {
                myMarkPtr.loadMoreComplete(false);
            } else {
                myMarkPtr.loadMoreComplete(true);
            }
        }
    }

    /**
     * Any successful delete reloads page 0, so the list and load-more state are rebuilt from the
     * server rather than by removing one row locally.
     */
    @Override
    public void showDeleteBrowseResult(BaseBean baseBean) {
        browsePage = 0;
        getBrowseListData();
        ToastUtils.show(""+baseBean.getMessage());
    }

    /**
     * Resets markPage before refetching, so the response replaces markList instead of appending to
     * it.
     */
    @Override
    public void showDeleteMarkResult(BaseBean baseBean) {
        markPage = 0;
        getMarkListData();
        ToastUtils.show(""+baseBean.getMessage());
    }


    /**
     * Built lazily on the first mark-tab selection with the same settings as the browse list. Its
     * delayed autoRefresh triggers the first mark request.
     */
    private void initMarlListRv() {
        markList = new ArrayList<>();
        myMarkRv.setHasFixedSize(true);
        myMarkRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        myMarkRv.setLayoutManager(manager);
        markListAdapter = new MarkListAdapter(markList,this);
        mMarkAdapter = new RecyclerAdapterWithHF(markListAdapter);
        markListAdapter.setOnItemClickListener(this);
        myMarkRv.setAdapter(mMarkAdapter);

        myMarkPtr.setAutoLoadMoreEnable(true);
        myMarkPtr.disableWhenHorizontalMove(true);
        // This delayed refresh is the only fetch made on the first visit to the mark tab.
        myMarkPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                myMarkPtr.autoRefresh(true);
            }
        }, 150);
        myMarkPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                markPage = 0;
                getMarkListData();
            }
        });
        myMarkPtr.setOnLoadMoreListener(this);
    }

    /**
     * Detaching stops presenter callbacks from reaching destroyed views, and unsubscribing ends
     * the RxBus listener started in updateDatas.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if(null != subscription)subscription.unsubscribe();
    }

    @OnClick({R.id.head_back_iv,R.id.browse_record_rl,R.id.my_mark_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.browse_record_rl:
                setSelect(1);
                break;
            case R.id.my_mark_rl:
                setSelect(2);
                break;
        }
    }

    /**
     * The listener dismisses the current popup before sending the delete, so it reads browseID as
     * it was set by the last item action.
     */
    public void initDeleteBrowsePop(){
        deleteBrowseView = LayoutInflater.from(this).inflate(R.layout.layout_popup_one_view, null);
        mDeleteBrowseTv = (TextView) deleteBrowseView.findViewById(R.id.cancel_collect_tv);
        mDeleteBrowseTv.setText(getResources().getString(R.string.delete_browse_record));
        mDeleteBrowseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                getDeleteBrowseData();
            }
        });
    }

    /**
     * Opens a full-width popup anchored at the bottom centre and dims the activity window to half
     * opacity. The dismiss listener restores full opacity, so every way of closing the popup
     * undims the screen.
     */
    public void showDeleteBrowsePopup(){
        from = Location.BOTTOM.ordinal();
        // The final true makes the popup focusable, which lets a tap outside or the back key
        // dismiss it.
        mPopup = new PopupWindow(deleteBrowseView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        setBackgroundAlpha(0.5f);
        // A non-null background drawable is set along with focus, so touches outside reach the
        // popup and dismiss it.
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        mPopup.setFocusable(true);
        mPopup.showAtLocation(getLayoutInflater().inflate(R.layout.module_ac_personal_browse,null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }


    /**
     * Both buttons act on the mark stored by onExChangeItemClickListener: continue reading uses
     * markPosition, and delete uses markId.
     */
    public void initMarkPop(){
        markView = LayoutInflater.from(this).inflate(R.layout.layout_popup_two_view, null);
        mContinueReadTv = (TextView) markView.findViewById(R.id.continue_read_tv);
        mDeleteMarkTv = (TextView) markView.findViewById(R.id.delete_mark_tv);
        mContinueReadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMarkPopup.dismiss();
                // Reopens the item through the same routing used for a plain tap on a mark, with
                // the saved reading position added.
                goMarkArticleDetail(markPosition);
            }
        });
        mDeleteMarkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMarkPopup.dismiss();
                getDeleteMarkData();
            }
        });
    }

    /**
     * Same bottom, dimmed, focusable popup as showDeleteBrowsePopup, but showing the two-action
     * mark view.
     */
    private void showMarkPop(){
        from = Location.BOTTOM.ordinal();
        mMarkPopup = new PopupWindow(markView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        setBackgroundAlpha(0.5f);
        mMarkPopup.setBackgroundDrawable(new BitmapDrawable());
        mMarkPopup.setFocusable(true);
        mMarkPopup.showAtLocation(getLayoutInflater().inflate(R.layout.module_ac_personal_browse,null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mMarkPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, which gives the dim effect behind the
     * popups; 1f restores normal opacity.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * 列表点击事件
     * @param position
     */
    @Override
    public void onListItemClickListener(int position) {
        // On the browse tab the item's resource type code chooses the detail screen, with the
        // resource id and title passed as extras. Type 3, and any code not listed, opens nothing.
        // On the mark tab the tap is routed through goMarkArticleDetail.
        if("record".equals(selectType)){
            String resType = mBrowseList.get(position).getRestype();
            String resId = mBrowseList.get(position).getResid();
            String title = mBrowseList.get(position).getCatalogname();

            // These codes all open the news detail screen, which receives the raw resType along
            // with the id and title.
            if("0".equals(resType) || "11".equals(resType) || "12".equals(resType)|| "13".equals(resType)|| "18".equals(resType)|| "7".equals(resType)|| "4".equals(resType)|| "1".equals(resType)|| "2".equals(resType)){
                startActivity(new Intent(this,NewsDetailActivity.class).putExtra("id",resId).putExtra("resType",resType).putExtra("title",title));
            }else if ("3".equals(resType)){

            }else if("5".equals(resType)){
                Intent intent = new Intent(this,BrokeDetailActivity.class);
                intent.putExtra("id",resId);
                intent.putExtra("resType",resType);
                intent.putExtra("title",title);
                startActivity(intent);
            }else if ("6".equals(resType)){//消息中心
                startActivity(new Intent(this,MsgDetailActivity.class).putExtra("msgId",resId).putExtra("msgType",resType).putExtra("type","app"));
            }else if ("14".equals(resType) || "17".equals(resType)) {//理论文章
                startActivity(new Intent(this, TheoryReadingActivity.class).putExtra("title", title).putExtra("articleId", resId).putExtra("resType",resType));
            }else if ("15".equals(resType) || "16".equals(resType)) {
                startActivity(new Intent(this, LearnAidsActivity.class).putExtra("articleId", resId).putExtra("resType",resType).putExtra("title",title));
            }
        }else {
            goMarkArticleDetail(position);
        }
    }

    /**
     * Routes a mark the same way as a browse record, but only for the news, theory and
     * learning-aid type groups, and also passes the saved position from getPositiony under the key
     * "markPostion". Marks of other types open nothing.
     */
    private void goMarkArticleDetail(int position){
        String resType = markList.get(position).getRestype();
        String resId = markList.get(position).getResid();
        String title = markList.get(position).getCatalogname();
        // Read as a string and passed on unparsed, so the target screen decides how to use the
        // stored position.
        String markPostion = markList.get(position).getPositiony();

        if("0".equals(resType) || "11".equals(resType) || "12".equals(resType)|| "13".equals(resType)|| "18".equals(resType)|| "7".equals(resType)|| "4".equals(resType)|| "1".equals(resType)|| "2".equals(resType)){
            startActivity(new Intent(this,NewsDetailActivity.class).putExtra("id",resId).putExtra("resType",resType).putExtra("title",title).putExtra("markPostion",markPostion));
        }else if ("14".equals(resType) || "17".equals(resType)) {//理论文章
            startActivity(new Intent(this, TheoryReadingActivity.class).putExtra("title", title).putExtra("articleId", resId).putExtra("resType",resType).putExtra("markPostion",markPostion));
        }else if ("15".equals(resType) || "16".equals(resType)) {
            startActivity(new Intent(this, LearnAidsActivity.class).putExtra("articleId", resId).putExtra("resType",resType).putExtra("title",title).putExtra("markPostion",markPostion));
        }
    }

    /**
     * 删除事件
     * @param position
     */
    @Override
    public void onExChangeItemClickListener(int position) {
        // Records which entry the popup will act on before showing it, because the popup buttons
        // read these fields instead of taking a position.
        if("record".equals(selectType)){
            browseID = mBrowseList.get(position).getId();
            showDeleteBrowsePopup();
        }else {
            // The position is kept as well as the id, because continue reading needs the whole
            // mark entry, not just its id.
            markPosition = position;
            markId = markList.get(position).getId();
            showMarkPop();
        }
    }


    /**
     * Held so that onDestroy can unsubscribe; updateDatas overwrites it each time it subscribes
     * again.
     */
    Subscription subscription;
    /**
     * Subscribes to Event objects on the app's RxBus. An error ends an Rx subscription, so onError
     * logs it and calls updateDatas again to keep listening.
     */
    private void updateDatas(){
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("onError", "" + e);
                updateDatas();
            }

            @Override
            public void onNext(Event event) {
                Log.e("onNext", event.getEventCode() + "");
                // Only event code 3 is handled here; all other codes are logged and ignored.
                switch (event.getEventCode()) {
                    case 3://登录成功
                        // Credentials are read again because the request builders use these
                        // fields, so the next fetch carries the new login.
                        username = Config.getStringValue(MyBrowseActivity.this,"username");
                        token = Config.getStringValue(MyBrowseActivity.this,"token");
                        // Reloads only the visible tab from page 0; the other tab refreshes when
                        // it is next selected.
                        if("record".equals(selectType)){
                            browsePage = 0;
                            getBrowseListData();
                        }else {
                            markPage = 0;
                            getMarkListData();
                        }
                        break;
                }
            }
        });
    }
}
