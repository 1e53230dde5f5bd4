/*
 * Shows the signed-in user's messages as a searchable, paged list with pull-to-refresh, load-more
 * and favourite toggling, using MsgPresenter for the requests. initViews reads the credentials,
 * attaches a fresh presenter, builds the list only when a user name is stored, and subscribes to
 * RxBus events that can trigger a reload or a full re-init. Every fetch goes through getMsgData,
 * which sends the search box text and the shared pageIndex. The presenter callbacks use pageIndex
 * to decide whether to replace or append rows and which indicator to finish. Toggling a favourite
 * sends an add or cancel request, and the reply reloads from page 0.
 */
package com.fenvoza.railway.app.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.fenvoza.railway.app.common.base.BaseLazyFragment;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.ClearEditText;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.CommonBean;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.main.presenter.MsgContract;
import com.fenvoza.railway.app.module.main.presenter.MsgPresenter;
import com.fenvoza.railway.app.module.main.ui.activity.MsgDetailActivity;
import com.fenvoza.railway.app.module.main.ui.adapter.MsgAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class MsgFragment extends BaseLazyFragment implements MsgContract.View, OnLoadMoreListener, TextView.OnEditorActionListener, OnItemClickListener, MsgAdapter.CollectionClickListener {

    @BindView(R.id.module_search_iv)
    ImageView moduleSearchIv;
    @BindView(R.id.module_search_keys_et)
    ClearEditText moduleSearchKeysEt;
    @BindView(R.id.module_search_ll)
    LinearLayout moduleSearchLl;
    @BindView(R.id.module_fm_msg_rv)
    RecyclerView moduleFmMsgRv;
    @BindView(R.id.module_fm_msg_ptr)
    PtrClassicFrameLayout moduleFmMsgPtr;
    @BindView(R.id.no_resource_iv)
    ImageView noResourceIv;
    @BindView(R.id.no_resource_tv)
    TextView noResourceTv;

    /**
     * Credentials read in initViews and sent with every list request; token and userName also go
     * with favourite requests.
     */
    String apiToken, token, userName;

    /**
     * pageIndex is shared paging state: 0 means a fresh load that replaces the list, loadMore
     * raises it and showError lowers it after a failed page. pageSize is sent as the page length.
     */
    int pageIndex = 0, pageSize = 10;

    MsgPresenter msgPresenter;

    /**
     * Backing list shared with msgAdapter and changed in place; it exists only after initMsgRv has
     * run.
     */
    List<CommonBean> mList;

    /**
     * Adapter actually set on the RecyclerView; it wraps msgAdapter, which receives the change
     * notifications.
     */
    RecyclerAdapterWithHF mAdapter;

    MsgAdapter msgAdapter;

    Unbinder unbinder;
    /**
     * URL-encoded search text for the latest request; kept between calls.
     */
    String title = "";
    /**
     * The single live RxBus subscription; it is replaced in updateMsg and released in onDestroy.
     */
    Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.module_fm_msg;
    }

    @Override
    protected void initViews() {
        // Restores the list view in case an earlier empty result switched to the no-resource
        // layout.
        findViewById(R.id.no_resource_layout).setVisibility(View.GONE);
        moduleFmMsgPtr.setVisibility(View.VISIBLE);

        apiToken = AppContext.APIToken;
        token = Config.getStringValue(getActivity(), "token");
        userName = Config.getStringValue(getActivity(), "username");

        moduleSearchKeysEt.setOnEditorActionListener(this);

        // initViews can run again through RxBus event 3, so the old presenter is detached before a
        // new one is attached.
        if (msgPresenter != null) {
            msgPresenter.detachView();
        }
        msgPresenter = new MsgPresenter();
        msgPresenter.attachView(MsgFragment.this);

        // Without a stored user name the list is never set up, and mList and msgAdapter stay null.
        if (StringUtil.isNotNull(userName)) {
            initMsgRv();
        }

        //RxBus post调用刷新消息页面
        updateMsg();
    }

    public void initMsgRv() {
        mList = new ArrayList<>();
        moduleFmMsgRv.setHasFixedSize(true);
        // Lets the list scroll inside the pull-to-refresh layout without nested-scroll handling.
        moduleFmMsgRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        moduleFmMsgRv.setLayoutManager(linearLayoutManager);

        msgAdapter = new MsgAdapter(mList, getActivity());
        msgAdapter.setOnItemClickListener(this);
        msgAdapter.setCollectionClickListener(this);
        mAdapter = new RecyclerAdapterWithHF(msgAdapter);
        moduleFmMsgRv.setAdapter(mAdapter);

        moduleFmMsgPtr.setAutoLoadMoreEnable(true);
        moduleFmMsgPtr.disableWhenHorizontalMove(true);
        // Starts the first load automatically 150 ms after setup; autoRefresh ends up in
        // onRefreshBegin below, which requests page 0.
        moduleFmMsgPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                moduleFmMsgPtr.autoRefresh(true);
            }
        }, 150);
        moduleFmMsgPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts paging from the first page.
                pageIndex = 0;
                getMsgData(pageIndex);
            }
        });
        // Reaching the bottom calls loadMore on this fragment.
        moduleFmMsgPtr.setOnLoadMoreListener(this);
    }

    /**
     * Builds the request from the field state; the parameter shadows the field. Example: search
     * text "abc" on the third page sends pageIndex "2", pageSize "10" and title "abc".
     */
    private void getMsgData(int pageIndex) {
        try {
            // If encoding throws, title keeps its value from the previous request.
            title = URLEncoder.encode(moduleSearchKeysEt.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> msgMap = new HashMap<>();
        msgMap.put("apiToken", apiToken);
        msgMap.put("token", token);
        msgMap.put("userName", userName);
        msgMap.put("page", "true");
        msgMap.put("pageSize", "" + pageSize);
        msgMap.put("pageIndex", "" + pageIndex);
        msgMap.put("title", title);
        msgPresenter.getMsgData(msgMap);
    }


    @Override
    public void showMsgList(List<CommonBean> messages) {

        findViewById(R.id.no_resource_layout).setVisibility(View.GONE);
        moduleFmMsgPtr.setVisibility(View.VISIBLE);

        hideSoftKeyboard();
        // Page 0 replaces the whole list and ends the pull indicator, while later pages append and
        // end the load-more footer.
        if (pageIndex == 0) {
            mList.clear();
            mList.addAll(messages);
            msgAdapter.notifyDataSetChanged();
            moduleFmMsgPtr.refreshComplete();
            // Fewer than 10 rows in total means everything arrived in one page, so load-more is
            // switched off. For example, 7 results disable it and 10 results enable it.
            if ((mList != null && mList.size() < 10) || (mList == null)) {
                moduleFmMsgPtr.setLoadMoreEnable(false);
            } else {
                moduleFmMsgPtr.setLoadMoreEnable(true);
            }
        } else {
            mList.addAll(messages);
            msgAdapter.notifyDataSetChanged();
            // The count covers every loaded page, not just this one. The flag tells the layout
            // whether loading more stays enabled.
            if ((mList != null && mList.size() < 10) || (mList == null)) {
                moduleFmMsgPtr.loadMoreComplete(false);
            } else {
                moduleFmMsgPtr.loadMoreComplete(true);
            }
        }
    }

    @Override
    public void loadMore() {
        // The index advances before the request, and showError moves it back if the request fails.
        pageIndex++;
        getMsgData(pageIndex);
    }

    @Override
    public void showFailsMsg(String result) {
        ToastUtils.show(result);
    }

    @Override
    public void showFailsMsg(String result, boolean isNeedRelogin) {
        // When the presenter reports that the session needs renewing, reLogin is called instead of
        // showing the message.
        if (isNeedRelogin) {
            reLogin();
        } else {
            ToastUtils.show(result);
        }
    }

    @Override
    public void showCollectionRes(String res) {
        // Reloads the current page so the favourite flags shown in the list match the server after
        // an add or cancel. Paging restarts from page 0 so the list is replaced rather than appended.
        pageIndex = 0;
        getMsgData(pageIndex);
    }

    @Override
    public void showNoMoreData() {
        // An empty first page clears the list and shows the no-resource layout in place of the
        // list. An empty later page only ends loading and reports that everything is loaded.
        dismissWaitingDialog();
        if (pageIndex == 0) {
            mList.clear();
            msgAdapter.notifyDataSetChanged();
            moduleFmMsgPtr.refreshComplete();
            moduleFmMsgPtr.setLoadMoreEnable(false);
            findViewById(R.id.no_resource_layout).setVisibility(View.VISIBLE);
            moduleFmMsgPtr.setVisibility(View.GONE);
        } else {
            moduleFmMsgPtr.loadMoreComplete(false);
            ToastUtils.show("已加载全部数据!");
        }
    }

    @Override
    public void showError() {
        Toast.makeText(getActivity(), getResources().getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // Finishes whichever indicator started the request. Loading more stays enabled so the user
        // can retry.
        if (pageIndex == 0) {
            moduleFmMsgPtr.refreshComplete();
        } else {
            moduleFmMsgPtr.loadMoreComplete(true);
        }
        // Rolls back the index so a retry asks for the same page. For example, if page 3 fails the
        // index returns to 2, and the next loadMore requests 3 again.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    private void doWhichOperation(int actionId) {
        switch (actionId) {
            // Only the search action triggers a request; send is only logged, and other actions do
            // nothing.
            case EditorInfo.IME_ACTION_SEND:
                Log.e("BALLACK", "IME_ACTION_SEND");
                break;

            case EditorInfo.IME_ACTION_SEARCH:
                hideSoftKeyboard();
                pageIndex = 0;
                getMsgData(pageIndex);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        // Returns true for every action, so the editor's default handling never runs.
        return true;
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // peekDecorView can return null before the window is set up, and hiding the keyboard needs
        // a window token, so both are checked.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputmanger = (InputMethodManager)
                    getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            //隐藏软键盘
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
        // The detail screen receives the message id, type and favourite flag from the tapped row,
        // and the source "app".
        intent.putExtra("msgId", mList.get(position).getId());
        intent.putExtra("msgType", mList.get(position).getMsgtype());
        intent.putExtra("hasPriv", mList.get(position).getHasfav());
        intent.putExtra("type","app");
        startActivity(intent);
    }

    @Override
    public void collectionListener(int position) {
        String id = mList.get(position).getId();
        // A favourite flag of exactly "true" sends cancel; any other value, including null, sends
        // add. Both use resource type "6".
        if ("true".equals(mList.get(position).getHasfav())) {
            addOrCancleCollection("cancel", id, "6");
        } else {
            addOrCancleCollection("add", id, "6");
        }
    }

    /**
     * Sends a favourite change; the result comes back through showCollectionRes, which reloads the
     * list.
     */
    public void addOrCancleCollection(String action, String id, String resourceType) {
        Map<String, String> colMap = new HashMap<>();
        colMap.put("userName", userName);
        colMap.put("apiToken", AppContext.APIToken);
        colMap.put("token", token);
        colMap.put("resourceID", id);
        colMap.put("resourceType", resourceType);
        msgPresenter.addOrCancleCollected(action, colMap);
    }

    public void updateMsg() {
        // Drops any earlier subscription so that each event is handled once.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = RxBus.getInstance().toObserverable(Event.class)
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "" + e);
                        // An Rx subscription ends after onError, so it subscribes again to keep
                        // receiving events.
                        updateMsg();
                    }

                    @Override
                    public void onNext(Event event) {
                        Log.e("onNext", "" + event.getEventCode());

                        // Code 1 reloads from the first page. Code 3 re-runs initViews, which
                        // re-reads the token and user name from Config.
                        switch (event.getEventCode()) {
                            case 1:
                                pageIndex = 0;
                                getMsgData(pageIndex);
                                break;
                            case 3:
                                initViews();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msgPresenter != null) {
            msgPresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout. The view fields are bound here and released in
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void complete() {

    }
}
