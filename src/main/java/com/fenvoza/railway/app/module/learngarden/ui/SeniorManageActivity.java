/*
 * A management screen that shows a paged list filtered by a branch, a search-content code and, for
 * code "5", a theme. initViews asks the presenter for the filter conditions; showCondition posts
 * them to the handler, which stores the first branch and first search entry as defaults and starts
 * a pull-to-refresh. Every refresh, load-more or query calls presenter.getSearch with the shared
 * fields branchinnercode, codevalue, themeId and pageIndex. Presenter callbacks never touch views
 * directly; each one posts a numbered Message so the handler updates the list on the main thread.
 * One EasyPopup is rebuilt for each of three option lists, chosen through the type field, and a
 * picked option updates the filter fields and usually runs a new search.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.hjq.toast.ToastUtils;
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.framework.utility.DensityUtil;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.widget.interf.ClassifyOnItemClickListener;
import com.fenvoza.railway.app.common.widget.interf.PopupOnItemClickListener;
import com.fenvoza.railway.app.model.entity.SeniorManageBean;
import com.fenvoza.railway.app.module.learngarden.adapter.SeniorManageAdapter;
import com.fenvoza.railway.app.module.learngarden.adapter.SeniorPopupListAdapter;
import com.fenvoza.railway.app.module.learngarden.fragment.EditFragmetDialog;
import com.fenvoza.railway.app.module.learngarden.presenter.SeniorManageContract;
import com.fenvoza.railway.app.module.learngarden.presenter.SeniorManagePresenter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the click target for its own header views, and as the
 * item-click listener for both the content list adapter and the popup adapter.
 */
public class SeniorManageActivity extends BaseActivity implements View.OnClickListener, SeniorManageContract.View, ClassifyOnItemClickListener, PopupOnItemClickListener {

    @BindView(R.id.first_title_tv)
    TextView firstTitleTv;
    @BindView(R.id.second_title_tv)
    TextView secondTitleTv;
    @BindView(R.id.third_title_tv)
    TextView thirdTitleTv;
    @BindView(R.id.iv_manage_branch)
    ImageView ivManageBranch;
    @BindView(R.id.tv_manage_branch)
    TextView tvManageBranch;
    @BindView(R.id.lin_manage_search_top)
    LinearLayout linManageSearchTop;
    @BindView(R.id.head_right_iv)
    ImageView headRightIv;
    @BindView(R.id.head_right_tv)
    TextView headRightTv;
    @BindView(R.id.head_title_iv)
    ImageView headTitleIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.rl_right_btn)
    RelativeLayout rlRightBtn;
    @BindView(R.id.tv_manage_instence)
    TextView tvManageInstence;
    @BindView(R.id.module_manage_list_sv)
    NestedScrollView moduleManageListSv;
    @BindView(R.id.module_manage_list_rv)
    RecyclerViewFinal moduleManageListRv;
    @BindView(R.id.module_manage_list_ptr)
    PtrClassicFrameLayout moduleManageListPtr;
    @BindView(R.id.lv_senior_manage)
    LinearLayout lvSeniorManage;
    @BindView(R.id.iv_manage_search)
    ImageView ivManageSearch;
    @BindView(R.id.tv_manage_search)
    TextView tvManageSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_workercourse_name)
    TextView tvWorkercourseName;
    @BindView(R.id.activity_senior_manage)
    RelativeLayout activitySeniorManage;
    @BindView(R.id.rel_manage_search)
    RelativeLayout relManageSearch;
    @BindView(R.id.btn_manage_search)
    FrameLayout btnManageSearch;
    @BindView(R.id.rel_manage_search_layout)
    RelativeLayout layoutSearch;
    @BindView(R.id.rel_manage_branch)
    RelativeLayout relManageBranch;
    @BindView(R.id.lin_manage_leave_message)
    LinearLayout linManageLeaveMessage;
    @BindView(R.id.test_title_tv)
    TextView testTitleTv;
    @BindView(R.id.type_title_ll)
    LinearLayout typeTitleLl;
    @BindView(R.id.test_title_iv)
    ImageView testTitleIv;
    @BindView(R.id.test_title_rl)
    RelativeLayout testTitleRl;

    /**
     * Selects the active popup: 0 is branches, 1 is search contents, any other value is themes.
     * initPopupRv reads it for width and adapter, and popupOnItemClickListener reads it to decide
     * which list a position indexes.
     */
    int type;
    private EasyPopup mPopup;
    private View rootView;
    private RecyclerView mListView;
    private List<SeniorManageBean.RankListData> listData = new ArrayList<>();
    /**
     * Backing list of the popup adapter; setPopupListData replaces it together with the adapter.
     */
    private List<SeniorManageBean.ConidtionListData> listPopupData;
    /**
     * Filled only by handler case 1; its first entry becomes the default branch.
     */
    private List<SeniorManageBean.ConidtionListData> listBranchs = new ArrayList<>();
    private List<SeniorManageBean.ConidtionListData> listSearchs = new ArrayList<>();
    /**
     * Theme options, filled by handler cases 2 and 5 whenever a result carries themes.
     */
    private List<SeniorManageBean.ConidtionListData> listTests = new ArrayList<>();
    private SeniorPopupListAdapter listAdaper;
    SeniorManageAdapter mListAdapter;
    /**
     * Backing list of mListAdapter. getSearchData replaces the list and the adapter together, so
     * the handler must clear and append through this field to hit the adapter that is shown.
     */
    List<SeniorManageBean.RankListData> mList;
    String token;
    private LayoutInflater inflater;
    /**
     * Starts as "1", so the first adapter is built for code "1"; handler case 1 overwrites it with
     * the first search entry.
     */
    private String codevalue = "1";
    private String branchName;
    private String branchinnercode;
    private String codeName;
    String pageSize = "10";
    /**
     * Zero-based page sent with each search. Load-more increments it before the request, and a
     * failed load (case 4) steps it back.
     */
    int pageIndex = 0;
    String userName;
    /**
     * Static so getAddLeaveMessageData can reach it without an instance; each initViews replaces
     * it, so the latest created screen owns it.
     */
    private static SeniorManagePresenter presenter;
    /**
     * Empty means no theme chosen yet; handler cases 2 and 5 then take the first theme from the
     * result.
     */
    private String themeId = "";
    private String themeName;
    /**
     * Non-null while the leave-message dialog is shown; onBackPressed uses it to close the dialog
     * before leaving.
     */
    private DialogFragment editFragmetDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_senior_manage;
    }

    @Override
    protected void initViews() {

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headTitleIv.setVisibility(View.GONE);
        headTitleTv.setVisibility(View.VISIBLE);
        headTitleTv.setText("高级管理");
        rlSearch.setVisibility(View.VISIBLE);

        // Both stored values are sent with every presenter request made here.
        userName = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        // The view is attached before getCondition so the condition callback can reach this
        // screen.
        presenter = new SeniorManagePresenter();
        presenter.attachView(this);

        rlSearch.setOnClickListener(this);
        linManageLeaveMessage.setOnClickListener(this);
        relManageBranch.setOnClickListener(this);
        relManageSearch.setOnClickListener(this);
        btnManageSearch.setOnClickListener(this);
        tvManageInstence.setOnClickListener(this);
        testTitleRl.setOnClickListener(this);

        // The answer arrives through showCondition and handler case 1, which starts the first list
        // load.
        presenter.getCondition(token);

        setSwipeRefreshInfo();

        initContentListRv();
        // Builds mPopup once up front with type 0, so a popup object exists before any filter is
        // tapped.
        initPopupRv();
    }

    /**
     * Builds the content list with an empty backing list; data only arrives through setListData.
     */
    private void initContentListRv() {
        mList = new ArrayList<>();
        moduleManageListRv.setHasFixedSize(true);
        // Nested scrolling is off and auto-measure is on because the list is placed in the
        // NestedScrollView that getSearchData scrolls to the top.
        moduleManageListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        moduleManageListRv.setLayoutManager(linearLayoutManager);
        mListAdapter = new SeniorManageAdapter(this, mList, codevalue);
        mListAdapter.setOnItemClickListener(this);
        moduleManageListRv.setAdapter(mListAdapter);
    }


    /**
     * Pull-to-refresh always restarts at page 0, while load-more asks for the next page. For
     * example, after pages 0 and 1, load-more sets pageIndex to 2; if that request fails, case 4
     * puts it back to 1 so the same page is tried again.
     */
    private void setSwipeRefreshInfo() {
        moduleManageListPtr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 0;
                presenter.getSearch(branchinnercode, codevalue, themeId, token, userName, pageIndex + "", pageSize);
            }
        });

        moduleManageListPtr.setLastUpdateTimeRelateObject(SeniorManageActivity.this);

        moduleManageListRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                pageIndex++;
                presenter.getSearch(branchinnercode, codevalue, themeId, token, userName, pageIndex + "", pageSize);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search://返回
                finish();
                break;
            case R.id.lin_manage_leave_message:
                showBottomMenu();
                break;
            case R.id.rel_manage_branch://单位
                showPopupWindow(0);
                break;
            case R.id.rel_manage_search://搜索内容
                showPopupWindow(1);
                break;
            case R.id.btn_manage_search://查询
                // A query runs only when both a branch code and a search code are set; otherwise
                // the tap does nothing.
                if (TextUtils.isEmpty(branchinnercode)) {
                } else if (TextUtils.isEmpty(codevalue)) {
                } else {
                    getSearchData();
                }
                break;
            case R.id.tv_manage_instence://我的留言
                startActivity(new Intent(this, MyLeaveMessageActivity.class));
                break;
            case R.id.test_title_rl:
                showPopupWindow(2);
                break;
        }
    }


    /**
     * Static entry point that posts a message through the shared presenter. The outcome comes back
     * through showMsgResult as a toast.
     */
    public static void getAddLeaveMessageData(String branchInnerCode, String content, String token, String userName) {
        presenter.putMsg(branchInnerCode, content, token, userName);
    }

    /**
     * The type is stored first because initPopupRv reads it to size the popup and build its
     * adapter, so the popup is rebuilt on every open.
     */
    private void showPopupWindow(int type) {
        this.type = type;
        initPopupRv();
        if (this.type == 0) {
            // With no options for the chosen filter, it returns before the arrow changes, so no
            // popup appears and the arrow stays pointing down.
            if (listBranchs == null || listBranchs.isEmpty()) {
                return;
            }
        }
        if (this.type == 1) {
            if (listSearchs == null || listSearchs.isEmpty()) {
                return;
            }
        }
        if (this.type == 2) {
            if (listTests == null || listTests.isEmpty()) {
                return;
            }
        }

        if (this.type == 0) {
            ivManageBranch.setImageResource(R.mipmap.icon_arrow_up);
        } else if (this.type == 1) {
            ivManageSearch.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            testTitleIv.setImageResource(R.mipmap.icon_arrow_up);
        }
        if (this.type == 0) {
            setPopupListData(listBranchs);
        } else if (this.type == 1) {
            setPopupListData(listSearchs);
        } else {
            setPopupListData(listTests);
        }

        // Whichever popup closes, all three arrows are reset to point down.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivManageBranch.setImageResource(R.mipmap.icon_arrow_down);
                ivManageSearch.setImageResource(R.mipmap.icon_arrow_down);
                testTitleIv.setImageResource(R.mipmap.icon_arrow_down);
            }
        });

        if (this.type == 0) {
            mPopup.showAtAnchorView(relManageBranch, 2, 3, 0, 0);
        } else if (this.type == 1) {
            mPopup.showAtAnchorView(relManageSearch, 2, 3, 0, 0);
        } else {
            mPopup.showAtAnchorView(testTitleRl, 2, 3, 0, 0);
        }
    }

    /**
     * Runs a fresh query from page 0. The adapter takes codevalue at construction, so a new list
     * and adapter are installed for the current code before the request.
     */
    private void getSearchData() {
        Log.e("okhttp", "branchinnercode: " + branchinnercode);
        Log.e("okhttp", "codevalue: " + codevalue);
        moduleManageListSv.scrollTo(0, 0);
        pageIndex = 0;
        mList = new ArrayList<>();
        mListAdapter = new SeniorManageAdapter(this, mList, codevalue);
        mListAdapter.setOnItemClickListener(this);
        moduleManageListRv.setAdapter(mListAdapter);
        presenter.getSearch(branchinnercode, codevalue, themeId, token, userName, pageIndex + "", pageSize);
    }

    /**
     * Single UI-thread sink for presenter callbacks. Codes: 0 toast text, 1 filter conditions, 2
     * search result, 3 no more data, 4 network error, 5 theme result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://错误信息
                    String failsMsg = (String) msg.obj;
                    ToastUtils.show(failsMsg);
                    break;
                case 1://界面控件数据返回
                    SeniorManageBean seniorManageBean = (SeniorManageBean) msg.obj;
                    // A null or empty branch list leaves the previous branches and the selected
                    // branch unchanged; the search list below follows the same rule.
                    if (seniorManageBean.getBranchList() == null || seniorManageBean.getBranchList().isEmpty()) {
                    } else {
                        listBranchs.clear();
                        listBranchs.addAll(seniorManageBean.getBranchList());
                        branchinnercode = listBranchs.get(0).getBranchinnercode();
                        branchName = listBranchs.get(0).getName();
                    }
                    if (seniorManageBean.getSearchContentList() == null || seniorManageBean.getSearchContentList().isEmpty()) {
                    } else {
                        listSearchs.clear();
                        listSearchs.addAll(seniorManageBean.getSearchContentList());
                        codevalue = listSearchs.get(0).getCodevalue();
                        codeName = listSearchs.get(0).getCodename();
                    }
                    tvManageBranch.setText(branchName);
                    tvManageSearch.setText(codeName);
                    // The first statistics load once the default branch and search content are set.
                    moduleManageListPtr.autoRefresh();
                    break;
                case 2://搜索结果返回
                    SeniorManageBean seniorManageBeanSearch = (SeniorManageBean) msg.obj;
                    dismissWaitingDialog();
                    // The result list is chosen by code: "1" uses the learn rank list, "5" the
                    // test list, and every other code the article list. setListData then replaces
                    // or appends based on pageIndex.
                    if ("1".equals(codevalue)) {
                        setListData(seniorManageBeanSearch.getLearnRankList());
                    } else if ("5".equals(codevalue)) {
                        setListData(seniorManageBeanSearch.getTestList());
                    } else {
                        setListData(seniorManageBeanSearch.getArticleList());
                    }
                    // Each result that carries themes replaces the theme choices; the first one is
                    // selected only while no theme has been chosen yet.
                    if (seniorManageBeanSearch.getThemeList() == null || seniorManageBeanSearch.getThemeList().isEmpty()) {

                    } else {
                        listTests.clear();
                        listTests.addAll(seniorManageBeanSearch.getThemeList());
                        if (TextUtils.isEmpty(themeId)) {
                            themeId = listTests.get(0).getId();
                            themeName = listTests.get(0).getName();
                        }
                        testTitleTv.setText(themeName);
                    }
                    break;
                // On page 0 the list is emptied; on later pages both loading indicators are
                // stopped and a toast says everything is loaded.
                case 3:
                    dismissWaitingDialog();
                    if (pageIndex == 0) {
                        mList.clear();
                        mListAdapter.notifyDataSetChanged();
                        moduleManageListPtr.onRefreshComplete();
                    } else {
                        moduleManageListPtr.onRefreshComplete();
                        moduleManageListRv.onLoadMoreComplete();
                        ToastUtils.show("已加载全部数据!");
                    }
                    break;
                case 4:
                    dismissWaitingDialog();
                    ToastUtils.show(getResources().getString(R.string.net_msg));
                    // Only the indicator that matches the request is stopped: refresh for page 0,
                    // load-more otherwise.
                    if (pageIndex == 0) {
                        moduleManageListPtr.onRefreshComplete();
                    } else {
                        moduleManageListRv.onLoadMoreComplete();
                    }
                    // The page counter is rolled back so the next load-more asks for the failed
                    // page again; it never goes below 0.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                    break;
                // Shows the server message, refreshes the themes with the same rule as case 2, and
                // then handles the list like an empty result: it is cleared on page 0, while on
                // later pages only load-more is ended.
                case 5:
                    SeniorManageBean seniorManageBeanTest = (SeniorManageBean) msg.obj;
                    dismissWaitingDialog();
                    ToastUtils.show("" + seniorManageBeanTest.getMessage());
                    if (seniorManageBeanTest.getThemeList() == null || seniorManageBeanTest.getThemeList().isEmpty()) {

                    } else {
                        listTests.clear();
                        listTests.addAll(seniorManageBeanTest.getThemeList());
                        if (TextUtils.isEmpty(themeId)) {
                            themeId = listTests.get(0).getId();
                            themeName = listTests.get(0).getName();
                        }
                        testTitleTv.setText(themeName);
                    }
                    if (pageIndex == 0) {
                        mList.clear();
                        mListAdapter.notifyDataSetChanged();
                        moduleManageListPtr.onRefreshComplete();
                    } else {
                        moduleManageListRv.onLoadMoreComplete();
                    }
                    break;
            }
        }
    };

    /**
     * Keeps at most one leave-message dialog. Any fragment tagged "menu" is removed in the same
     * transaction that shows the new one, and the tracked dialog is dismissed first. The branch
     * selected at that moment is passed to the dialog.
     */
    private void showBottomMenu() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("menu");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        if (editFragmetDialog != null) {
            editFragmetDialog.dismiss();
            editFragmetDialog = null;
        }
        editFragmetDialog = EditFragmetDialog.getInstance(3, branchinnercode);
        editFragmetDialog.show(fragmentTransaction, "menu");
    }

    @Override
    public void onBackPressed() {
        // While the dialog is open, Back closes it and hides the keyboard instead of leaving the
        // screen.
        if (editFragmetDialog != null) {
            editFragmetDialog.dismiss();
            editFragmetDialog = null;
            hideSoftKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    public void hideSoftKeyboard() {
        View view = getWindow().peekDecorView();
        // peekDecorView can return null before the window is set up, and the token is null when
        // the view is not attached; either case skips hiding.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view and drops queued messages so results arriving or pending after destroy
        // are not applied to dead views.
        if (presenter != null) {
            presenter.detachView();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {
        Message message = handler.obtainMessage();
        message.what = 4;
        handler.sendMessage(message);
    }

    @Override
    public void showFailsMsg(String msg) {
        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * isJump is ignored; this posts the same toast message as the one-argument form.
     */
    @Override
    public void showFailsMsg(String msg, boolean isJump) {
        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void showCondition(SeniorManageBean seniorManageBean) {
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = seniorManageBean;
        handler.sendMessage(message);
    }

    @Override
    public void showSearchResult(SeniorManageBean seniorManageBean) {
        Message message = handler.obtainMessage();
        message.what = 2;
        message.obj = seniorManageBean;
        handler.sendMessage(message);
    }

    @Override
    public void showMsgResult(BaseBean baseBean) {
        Message message = handler.obtainMessage();
        message.what = 0;
        // Appending "" turns the message into a String for the toast case.
        message.obj = baseBean.getMessage() + "";
        handler.sendMessage(message);
    }

    @Override
    public void showNoMoreData() {
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessage(message);
    }

    @Override
    public void showThemeData(SeniorManageBean seniorManageBeanTest) {
        Message message = handler.obtainMessage();
        message.what = 5;
        message.obj = seniorManageBeanTest;
        handler.sendMessage(message);
    }


    // ----------------------------------- 更新数据
    private void setListData(List<SeniorManageBean.RankListData> dataListBeans) {
        if (pageIndex == 0) {
            mList.clear();
            if (dataListBeans != null) {
                mList.addAll(dataListBeans);
            }
            mListAdapter.notifyDataSetChanged();
            moduleManageListPtr.onRefreshComplete();
            if (dataListBeans != null && dataListBeans.size() < 10 || dataListBeans == null) {
                moduleManageListRv.setHasLoadMore(false);
            } else {
                moduleManageListRv.setHasLoadMore(true);
            }
        } else {
            if (dataListBeans != null) {
                mList.addAll(dataListBeans);
            }
            mListAdapter.notifyDataSetChanged();
            moduleManageListRv.onLoadMoreComplete();
            if (dataListBeans != null && dataListBeans.size() < 10 || dataListBeans == null) {
                moduleManageListRv.setHasLoadMore(false);
            } else {
                moduleManageListRv.setHasLoadMore(true);
            }
        }
    }

    /**
     * Only codes "2", "3" and "4" open a detail screen, each passing the row's id, resource type
     * and catalog name as the title. Taps under any other code do nothing.
     */
    @Override
    public void onItemClickListener(int position) {
        String articleId = mList.get(position).getId();
        String resType = mList.get(position).getRestype();
        String catalogname = mList.get(position).getCatalogname();
        Log.e("articleId", "articleId:" + articleId);
        Log.e("resType", "resType:" + resType);
        Log.e("catalogname", "catalogname:" + catalogname);
        if ("2".equals(codevalue)) {
            startActivity(new Intent(this, SeniorManagerDetailActivity.class).putExtra("articleId", articleId)
                    .putExtra("resType", resType).putExtra("title", catalogname));
        } else if ("3".equals(codevalue)) {
            startActivity(new Intent(this, TheoryReadingActivity.class).putExtra("articleId", articleId)
                    .putExtra("resType", resType).putExtra("title", catalogname));
        } else if ("4".equals(codevalue)) {
            startActivity(new Intent(this, LearnAidsActivity.class).putExtra("articleId", articleId)
                    .putExtra("resType", resType).putExtra("title", catalogname));
        }
    }

    /**
     * Inflates a new popup layout and rebuilds mPopup each time. Types 0 and 1 take half of the
     * screen width minus 62 dp and 54 px; the theme popup takes the full width minus 10 dp. For
     * example, on a 1080 px screen where 62 dp is 186 px, the width is (1080 - 186 - 54) / 2 =
     * 420.
     */
    private void initPopupRv() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_popupwindow_senior_manage, null);

        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int windowWidth = displayMetrics.widthPixels;
        int width = windowWidth - DensityUtil.dip2px(this, 10);
        if (type == 0 || type == 1) {
            width = (windowWidth - DensityUtil.dip2px(this, 62) - 54) / 2;
        }
        mListView = (RecyclerView) rootView.findViewById(R.id.lv_popup);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mListView.setLayoutParams(layoutParams);
        mListView.setHasFixedSize(true);
        mListView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mListView.setLayoutManager(linearLayoutManager);
        listPopupData = new ArrayList<>();
        listAdaper = new SeniorPopupListAdapter(listPopupData, this, type);
        listAdaper.setOnItemClickListener(this);
        mListView.setAdapter(listAdaper);
        mPopup = EasyPopup.create()
                .setContentView(rootView)
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * Installs a new adapter for the current type and copies the given items into its own list, so
     * the popup never holds the source list itself.
     */
    public void setPopupListData(List<SeniorManageBean.ConidtionListData> list) {
        listPopupData = new ArrayList<>();
        listAdaper = new SeniorPopupListAdapter(listPopupData, this, type);
        listAdaper.setOnItemClickListener(this);
        mListView.setAdapter(listAdaper);
        if (listPopupData == null) {
            listPopupData = new ArrayList<>();
        }
        listPopupData.clear();
        listPopupData.addAll(list);
        if (listAdaper != null) {
            listAdaper.notifyDataSetChanged();
        }
    }

    /**
     * The position indexes the list that matches type, which is the same list setPopupListData
     * copied for this popup.
     */
    @Override
    public void popupOnItemClickListener(int position) {
        mPopup.dismiss();
        // Choosing a branch only updates the label; the list reloads when the query button is
        // pressed.
        if (type == 0) {
            branchName = listBranchs.get(position).getName();
            branchinnercode = listBranchs.get(position).getBranchinnercode();
            tvManageBranch.setText(branchName);
        } else if (type == 1) {
            codeName = listSearchs.get(position).getCodename();
            codevalue = listSearchs.get(position).getCodevalue();
            tvManageSearch.setText(codeName);
            // The theme selector is shown only for code "5", the only code whose results carry
            // themes handled here.
            if ("5".equals(codevalue)) {
                testTitleRl.setVisibility(View.VISIBLE);
            } else {
                testTitleRl.setVisibility(View.GONE);
            }
            getSearchData();
        } else {
            // Picking a theme keeps it selected, because cases 2 and 5 only fill themeId while it
            // is empty.
            themeId = listTests.get(position).getId();
            themeName = listTests.get(position).getName();
            testTitleTv.setText(themeName);
            pageIndex = 0;
            getSearchData();
        }
        // Column headers are set for codes "5" and "1"; for any other code the header row is
        // hidden.
        tvWorkercourseName.setText(branchName + "  ·  " + codeName);
        if ("5".equals(codevalue)) {
            firstTitleTv.setText("答题人");
            secondTitleTv.setText("正确率");
            thirdTitleTv.setText("答题时间");
            typeTitleLl.setVisibility(View.VISIBLE);
        } else if ("1".equals(codevalue)) {
            firstTitleTv.setText("名次");
            secondTitleTv.setText("姓名");
            thirdTitleTv.setText("学分");
            typeTitleLl.setVisibility(View.VISIBLE);
        } else {
            typeTitleLl.setVisibility(View.GONE);
        }
    }
}
