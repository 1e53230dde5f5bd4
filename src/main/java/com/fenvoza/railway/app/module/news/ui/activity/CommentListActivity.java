/*
 * Shows the paged comment list for one content item, whose id, title and author arrive as intent
 * extras, and lets a logged-in user post a comment, reply to one or support one. Requests go
 * through the presenter, which answers through the view callbacks. The shared pageIndex field
 * decides whether a result replaces the list (0) or is appended to it, and showError steps it back
 * after a failed load. Login is checked by reading the username from Config; if it is empty,
 * LoginActivity opens instead. parentId carries the reply target from a list click into the submit
 * handler, and successful posts and supports reload page 0 and post Event(7) on RxBus.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.hjq.toast.ToastUtils;
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.common.widget.interf.CommentOperationClick;
import com.fenvoza.railway.app.model.entity.CommentListBean;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.news.presenter.CommentListContract;
import com.fenvoza.railway.app.module.news.presenter.CommentListPresenter;
import com.fenvoza.railway.app.module.news.ui.adapter.CommentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity implements CommentListContract.View, CommentOperationClick {
    CommentListAdapter commentListAdapter;
    String addCommentContent;
    String memberid;
    /**
     * Sent as the page size with every list request; the "fewer than 10" checks in
     * showCommentListDatas assume this value, so change them together.
     */
    String pageSize = "10";
    /**
     * The same list object is handed to the adapter in initCommentListRv, so it is cleared and
     * filled in place and never reassigned afterwards.
     */
    List<CommentListBean> mList;
    String token;
    String username;
    /**
     * Empty for a top-level comment, otherwise the id of the comment being replied to; it is sent
     * as parentID when the comment is submitted.
     */
    String parentId = "";
    String author;
    String title;
    String id;
    private CommentListPresenter commentListPresenter;
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.comment_list_title_tv)
    TextView commentListTitleTv;
    @BindView(R.id.comment_list_author_tv)
    TextView commentListAuthorTv;
    @BindView(R.id.comment_list_count_tv)
    TextView commentListCountTv;
    @BindView(R.id.module_comment_list_rv)
    RecyclerViewFinal moduleCommentListRv;
    @BindView(R.id.module_comment_list_ptr)
    PtrClassicFrameLayout moduleCommentListPtr;
    @BindView(R.id.bottom_add_comment_tv)
    TextView addCommentTv;
    @BindView(R.id.comment_bottom_view)
    View commentBottomView;
    @BindView(R.id.no_resource_iv)
    ImageView noResourceIv;
    @BindView(R.id.no_resource_tv)
    TextView noResourceTv;
    @BindView(R.id.no_resource_ll)
    LinearLayout noResourceLl;
    TextView mSubmitComment_tv;
    EditText mAddComment_et;
    /**
     * 评论弹框内容
     */
    private View mAddCommentView;
    /**
     * 自定义的弹出框
     */
    private PopupWindow mPopupComment;
    private int from = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_comment_list;
    }

    @Override
    protected void initViews() {
        // The presenter must be attached before initData, because initData triggers autoRefresh,
        // whose refresh listener calls into the presenter.
        commentListPresenter = new CommentListPresenter();
        commentListPresenter.attachView(this);
        initData();
    }

    @OnClick({R.id.head_back_iv, R.id.head_more_iv, R.id.bottom_add_comment_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            // The hint and parentId are reset even when the login screen opens, so the next popup
            // always starts as a new top-level comment; mAddComment_et already exists because
            // initAddComment ran during initViews.
            case R.id.bottom_add_comment_tv:
                username = Config.getStringValue(this, "username");
                if (StringUtil.isNull(username)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showAddCommentPopup();
                }

                mAddComment_et.setHint("请输入评论内容");
                parentId = "";

                break;
            case R.id.head_more_iv:
                break;
        }
    }

    /**
     * Zero-based page number: 0 means refresh and replace the list, and higher values mean append;
     * loadMore raises it before the request and showError lowers it again.
     */
    int pageIndex = 0;

    /**
     * 初始化界面与评论数据
     */
    private void initData() {
        headTitleTv.setText(getResources().getString(R.string.comment_title));
        headMoreIv.setVisibility(View.INVISIBLE);
        addCommentTv.setBackgroundResource(R.mipmap.comment_bg);
        addCommentTv.setText("写评论...");
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        memberid = Config.getStringValue(this, "memberid");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        author = getIntent().getStringExtra("author");
        commentListTitleTv.setText(title + "");
        commentListAuthorTv.setText("发布者：" + author);

        // The popup view is built first so the click handlers can use its EditText. The refresh
        // and load-more listeners are registered before initCommentListRv creates mList and the
        // adapter.
        initAddComment();
        setSwipeRefreshInfo();
        initCommentListRv();
        moduleCommentListRv.setVisibility(View.VISIBLE);
        noResourceLl.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        dismissWaitingDialog();
        //要处理网络问题
        ToastUtils.show(getResources().getString(R.string.net_msg));
        // Stops whichever indicator matches the request that failed, the pull-to-refresh header
        // for page 0 or the load-more footer otherwise.
        if (pageIndex == 0) {
            moduleCommentListPtr.onRefreshComplete();
        } else {
            moduleCommentListRv.onLoadMoreComplete();
        }

        // Undoes the increment made in loadMore, so the next load-more asks for the same page
        // again; for example, a failed request for page 3 leaves pageIndex at 2, and the next
        // scroll requests 3.
        if (pageIndex > 0) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showFailsMsg(String msg, boolean reLogin) {
        if (reLogin) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }

    }

    @Override
    public void showAddCommentResult(BaseBean baseBean) {
        // After a post succeeds, the popup closes and the input and reply target are cleared. The
        // list reloads from page 0 so the new comment appears, and Event(7) is posted for other
        // subscribers.
        mPopupComment.dismiss();
        mAddComment_et.setText("");
        parentId = "";
        ToastUtils.show(baseBean.getMessage());
        pageIndex = 0;
        getCommentListData();
        RxBus.getInstance().post(new Event(7));
    }

    @Override
    public void showCommentListDatas(List<CommentListBean> newsList, String commentCount) {
        dismissWaitingDialog();
        // The count comes from the server as text; a null or empty value is shown as 0.
        if (StringUtil.isNull(commentCount))
            commentListCountTv.setText("全部评论（0）");
        else
            commentListCountTv.setText("全部评论（" + commentCount + "）");

        moduleCommentListRv.setVisibility(View.VISIBLE);
        noResourceLl.setVisibility(View.GONE);
        if (pageIndex == 0) {
            mList.clear();
            if (newsList != null) {
                mList.addAll(newsList);
            }
            commentListAdapter.notifyDataSetChanged();
            moduleCommentListPtr.onRefreshComplete();
            // This parses as (newsList != null && size < 10) || newsList == null, so a null page
            // or a page shorter than 10 turns load-more off. For example, 7 items means no more
            // pages, while exactly 10 allows one more request, which may end in showNoMoreData.
            if (newsList != null && newsList.size() < 10 || newsList == null) {
                moduleCommentListRv.setHasLoadMore(false);
            } else {
                moduleCommentListRv.setHasLoadMore(true);
            }
        } else {

            if (newsList != null) {
                mList.addAll(newsList);
            }
            commentListAdapter.notifyDataSetChanged();
            // 判断是否还有更多数据
            if (newsList != null && newsList.size() < 10 || newsList == null) {
                moduleCommentListRv.setHasLoadMore(false);
            } else {
                moduleCommentListRv.setHasLoadMore(true);
            }
        }
    }


    @Override
    public void showNoMoreData() {
        dismissWaitingDialog();
        // An empty result on page 0 means there are no comments at all, so the list is swapped for
        // the empty-state view. On a later page, only the load-more footer is stopped.
        if (pageIndex == 0) {
            commentListCountTv.setText("全部评论（0）");
            moduleCommentListPtr.onRefreshComplete();
            moduleCommentListRv.setVisibility(View.GONE);
            noResourceLl.setVisibility(View.VISIBLE);
        } else {
            moduleCommentListRv.onLoadMoreComplete();
        }
    }

    @Override
    public void showSupportRes(String msg) {
        ToastUtils.show(msg);
        // Reloads from page 0 so the updated support state is shown; any comments paged in beyond
        // the first page are dropped until the user scrolls again.
        pageIndex = 0;
        getCommentListData();
        RxBus.getInstance().post(new Event(7));
    }

    @Override
    public void complete() {

    }

    /**
     * memberid and token are whatever was last read from Config, in initData or onResume. parentID
     * is an empty string for a top-level comment.
     */
    private void getAddCommentData(String commentContent, String parentID) {
        Map<String, String> params = new HashMap<>();
        params.put("memberID", memberid);
        params.put("contentID", id);
        params.put("cmntContent", commentContent);
        params.put("apiToken", AppContext.APIToken);
        params.put("token", token);
        params.put("parentID", parentID);
        commentListPresenter.getAddCommentData(params);
    }

    /**
     * pageIndex is sent as a decimal string, together with the flag "page" = "true" and pageSize,
     * so that one page is requested at a time.
     */
    private void getCommentListData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("apiToken", AppContext.APIToken);
        params.put("token", token);
        params.put("page", "true");
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex + "");
        params.put("memberID", memberid);
        commentListPresenter.getCommentListData(params);
    }

    /**
     * Runs on every return to the screen, including back from LoginActivity, so the fresh token
     * and memberid are used. It reloads from the first page, replacing the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        memberid = Config.getStringValue(this, "memberid");
        pageIndex = 0;
        getCommentListData();
    }

    /**
     * 初始化评论输入弹框内容
     */
    public void initAddComment() {
        // Inflated once with no parent. Every popup reuses this view and its EditText, so typed
        // text and the hint stay between openings until showAddCommentResult clears the text.
        mAddCommentView = LayoutInflater.from(this).inflate(R.layout.module_include_news_add_comment, null);

        //初始化评论输入框
        mAddComment_et = (EditText) mAddCommentView.findViewById(R.id.add_comment_et);
        //初始化评论提交按钮
        mSubmitComment_tv = (TextView) mAddCommentView.findViewById(R.id.submit_comment_tv);
        mSubmitComment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交评论
                addCommentContent = mAddComment_et.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text counts as empty and only shows a
                // toast, with no request sent.
                if (StringUtil.isEmpty(addCommentContent)) {
                    ToastUtils.show(getResources().getString(R.string.comment_content_not_isempty));
                } else {//向服务器请求接口
                    getAddCommentData(addCommentContent, parentId);
                }
            }
        });
    }

    /**
     * 显示评论输入弹框
     */
    public void showAddCommentPopup() {
        // Each call creates a new PopupWindow and replaces the field; the window is dimmed to 0.5
        // while the popup shows, and the dismiss listener restores it to 1.
        from = NewsDetailActivity.Location.BOTTOM.ordinal();
        //大小
        mPopupComment = new PopupWindow(mAddCommentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);
        //设置背景 只有设置了才能出发 点击其他区域使其隐藏
        mPopupComment.setBackgroundDrawable(new BitmapDrawable());
        //设置触点
        mPopupComment.setFocusable(true);
        //键盘弹出
        mPopupComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //位置
        //锚点
        View rootview = getLayoutInflater().inflate(R.layout.module_ac_comment_list, null);
        // The popup is placed at the bottom, centered horizontally, with no offset.
        mPopupComment.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //添加pop窗口关闭事件
        mPopupComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置背景透明度
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not just the popup; it is called with
        // 0.5 when the popup opens and 1 when it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    public void initCommentListRv() {
        mList = new ArrayList<>();
        // The adapter receives mList by reference and this activity as its CommentOperationClick,
        // so item clicks come back to onCommentClickListener.
        moduleCommentListRv.setHasFixedSize(true);
        moduleCommentListRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        moduleCommentListRv.setLayoutManager(layoutManager);
        commentListAdapter = new CommentListAdapter(mList, this);
        commentListAdapter.setCommentOperationClick(this);
        moduleCommentListRv.setAdapter(commentListAdapter);
        // autoRefresh fires the onRefreshBegin listener registered in setSwipeRefreshInfo, which
        // loads page 0.
        moduleCommentListPtr.autoRefresh();
    }

    private void setSwipeRefreshInfo() {
        moduleCommentListPtr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 0;
                getCommentListData();
            }
        });
        moduleCommentListPtr.setLastUpdateTimeRelateObject(this);
        moduleCommentListRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number is raised before the request is sent; showError lowers it again
                // if the request fails.
                pageIndex = pageIndex + 1;
                getCommentListData();
            }
        });
        moduleCommentListPtr.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy so its window does not outlive the
        // activity, and the presenter is detached from this view afterwards.
        if (mPopupComment != null && mPopupComment.isShowing()) {
            mPopupComment.dismiss();
        }
        super.onDestroy();
        if (commentListPresenter != null) {
            commentListPresenter.detachView();
        }

    }

    /**
     * Asks the presenter to record a "support" for one comment on behalf of the current member;
     * showSupportRes then reloads the list.
     */
    public void getCommentSupport(String commentid) {
        Map<String, String> params = new HashMap<>();
        params.put("memberID", memberid);
        params.put("commentID", commentid);
        params.put("type", "support");
        params.put("apiToken", AppContext.APIToken);
        params.put("token", token);
        commentListPresenter.getCommentSupportRes(params);
    }

    @Override
    public void onCommentClickListener(String viewType, String commentId, String contentId, int position) {
        username = Config.getStringValue(this, "username");
        if ("commentSupport".equals(viewType)) {
            if (StringUtil.isNull(username)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                getCommentSupport(commentId);
            }

        } else if ("commentReply".equals(viewType)) {
            // The reply target is stored before the login check, so it stays set even when the
            // login screen opens instead of the popup.
            parentId = commentId;

            if (StringUtil.isNull(username)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                showAddCommentPopup();
            }

            // The hint is built from the realname and stations of the item at this position in
            // mList.
            mAddComment_et.setHint("回复" + mList.get(position).getRealname() + " " + mList.get(position).getStations() + ":");
        } else if ("checkReply".equals(viewType)) {
            startActivity(new Intent(this, CommentDetailActivity.class)
                    .putExtra("contentId", id)
                    .putExtra("commentId", contentId)
                    .putExtra("isCommentSupport", commentId));
        }

    }

    @Override
    public void onCommentAddClickListener(String contentId, String name, String id, String apprenticeship, int position) {
    }

}
