/*
 * Shows one comment with its paginated replies and lets the user like it or reply to it. initViews
 * attaches a CommentDetailPresenter, reads the stored credentials and the contentId and commentId
 * extras, wires pull-to-refresh and load-more, and binds the reply list. Each fetch builds a
 * parameter map, and the presenter answers through the show* callbacks. pageIndex is the shared
 * cursor: refresh, resume, a posted reply and a like reset it to 0 so the replies are replaced,
 * load-more raises it so they are appended, and a failure steps it back. Replies are written in
 * one reusable popup, and their target is held in parentId.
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

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.fenvoza.android.http.BaseBean;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.widget.interf.CommentOperationClick;
import com.fenvoza.railway.app.model.entity.CommentListBean;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.news.presenter.CommentDetailContract;
import com.fenvoza.railway.app.module.news.presenter.CommentDetailPresenter;
import com.fenvoza.railway.app.module.news.ui.adapter.CommentDetailReplyAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailActivity extends BaseActivity implements CommentDetailContract.View, CommentOperationClick {

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.comment_detail_avatar_iv)
    CircleImageView commentDetailAvatarIv;
    @BindView(R.id.comment_detail_author_tv)
    TextView commentDetailAuthorTv;
    @BindView(R.id.comment_detail_time_tv)
    TextView commentDetailTimeTv;
    @BindView(R.id.comment_detail_support_tv)
    ImageView commentDetailSupportTv;
    @BindView(R.id.comment_detail_replay_rl)
    LinearLayout commentDetailReplayRl;
    @BindView(R.id.comment_detail_content_tv)
    TextView commentDetailContentTv;
    @BindView(R.id.comment_detail_content_addtime_tv)
    TextView commentDetailContentAddtimeTv;
    @BindView(R.id.comment_detail_content_replay_tv)
    TextView commentDetailContentReplayTv;
    @BindView(R.id.comment_detail_replay_rv)
    RecyclerViewFinal commentDetailReplayRv;
    @BindView(R.id.comment_detail_check_comment_replay_tv)
    TextView commentDetailCheckCommentReplayTv;
    @BindView(R.id.comment_detail_check_more_reply_rl)
    RelativeLayout commentDetailCheckMoreReplyRl;
    @BindView(R.id.comment_detail_reply_rl)
    RelativeLayout commentDetailReplyRl;
    @BindView(R.id.bottom_add_comment_tv)
    TextView addCommentTv;
    @BindView(R.id.comment_detail_bottom_view)
    View commentDetailBottomView;
    @BindView(R.id.comment_detail_list_ptr)
    PtrClassicFrameLayout commentDetailListPtr;

    /**
     * Read from Config on start and re-read before a header like, in replyUser and in onResume, so
     * a login finished in LoginActivity takes effect; a null username is treated as not logged in.
     */
    String token, memberId, username;
    CommentDetailPresenter commentDetailPresenter;
    CommentDetailReplyAdapter commentDetailReplyAdapter;
    /**
     * Every fetched response is appended here, but only the first element is read, as the reply
     * target in replyUser.
     */
    List<CommentListBean> parentList;
    TextView mSubmitComment_tv;
    EditText mAddComment_et;
    String addCommentContent;
    String isCommentSupport;
    private PopupWindow mPopupComment;
    private View mAddCommentView;
    /**
     * Backing list of the reply adapter; it is cleared or extended in place, and each change is
     * followed by notifyDataSetChanged.
     */
    List<CommentListBean> mList;
    String contentId;//内容ID
    String commentId;//评论ID
    String commentType;//文章类型
    /**
     * Zero-based page of replies. Load-more increments it. Refresh, a posted comment, a like and
     * resuming reset it to 0. A failed fetch steps it back.
     */
    int pageIndex = 0;
    /**
     * Sent as pageSize, while the has-more check in showCommentDetailDatas compares against a
     * literal 10 rather than this field.
     */
    int pageCount = 10;
    /**
     * Parent sent with a new reply: replyUser sets it to the shown comment's id, the adapter's
     * reply callback sets it to the id it passes, and a successful post sets it back to empty.
     */
    String parentId = "";
    private int from = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_comment_detail;
    }

    /**
     * The presenter is attached before initData, because initData ends by starting a refresh whose
     * listener calls into it.
     */
    @Override
    protected void initViews() {
        commentDetailPresenter = new CommentDetailPresenter();
        commentDetailPresenter.attachView(this);
        initData();
        initReplayRv();
    }

    public void initData() {
        headTitleTv.setText(getResources().getString(R.string.comment_detail_title));
        token = Config.getStringValue(this, "token");
        memberId = Config.getStringValue(this, "memberid");
        contentId = getIntent().getStringExtra("contentId");
        commentId = getIntent().getStringExtra("commentId");
        username = Config.getStringValue(this, "username");
        addCommentTv.setBackgroundResource(R.mipmap.comment_bg);
        addCommentTv.setText("写回复...");
        headMoreIv.setVisibility(View.INVISIBLE);

        //初始化评论框视图
        initAddComment();

        setSwipeRefreshInfo();
    }


    /**
     * Refresh restarts at page 0 and load-more advances one page, both through getCommentDetail;
     * autoRefresh starts the first fetch through the refresh listener.
     */
    private void setSwipeRefreshInfo() {
        commentDetailListPtr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 0;
                getCommentDetail();
            }
        });
        commentDetailListPtr.setLastUpdateTimeRelateObject(this);
        commentDetailReplayRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                ++pageIndex;
                getCommentDetail();
            }
        });
        commentDetailListPtr.autoRefresh();
    }

    /**
     * Requests one page of the comment's replies with a zero-based index sent as text; for
     * example, the second load-more sends pageIndex "2" with pageSize "10".
     */
    public void getCommentDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", contentId);
        map.put("commentID", commentId);
        map.put("token", token);
        map.put("apiToken", AppContext.APIToken);
        map.put("page", "true");
        map.put("pageSize", "" + pageCount);
        map.put("pageIndex", "" + pageIndex);
        map.put("memberID", memberId);
        commentDetailPresenter.getCommentDetailData(map);
    }

    public void initReplayRv() {
        mList = new ArrayList<>();
        parentList = new ArrayList<>();
        commentDetailReplayRv.setVisibility(View.VISIBLE);
        commentDetailReplayRv.setHasFixedSize(true);
        // Nested scrolling is turned off so scrolling is left to the enclosing pull-to-refresh
        // layout.
        commentDetailReplayRv.setNestedScrollingEnabled(false);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        /*自动布局*/
        manager.setAutoMeasureEnabled(true);
        commentDetailReplayRv.setLayoutManager(manager);
        commentDetailReplyAdapter = new CommentDetailReplyAdapter(mList, this);
        commentDetailReplyAdapter.setCommentOperationClick(this);
        commentDetailReplayRv.setAdapter(commentDetailReplyAdapter);
        // A second refresh after the one in setSwipeRefreshInfo; page-0 responses replace mList,
        // so repeated fetches do not duplicate replies, though each adds to parentList.
        commentDetailListPtr.autoRefresh();
    }

    /**
     * After a post succeeds, the popup closes and the text and reply target are cleared so the
     * next post starts fresh; page 0 is then reloaded so the new reply shows.
     */
    @Override
    public void showAddCommentRes(BaseBean res) {
        mPopupComment.dismiss();
        mAddComment_et.setText("");
        parentId = "";
        pageIndex = 0;
        ToastUtils.show(res.getMessage());
        getCommentDetail();
    }

    /**
     * Expects at least one element: the first carries the header comment and, under its children,
     * the page of replies. The header is redrawn on every response, load-more pages included.
     */
    @Override
    public void showCommentDetailDatas(List<CommentListBean> datas) {
        parentList.addAll(datas);
        commentType = datas.get(0).getType();
        Glide.with(this)
                .load(datas.get(0).getLogofile())
                .apply(AppContext.glideAvatarOptions)
                .into(commentDetailAvatarIv);
        commentDetailAuthorTv.setText(datas.get(0).getRealname() + "   " + datas.get(0).getStations());
        // This view shows the support count, not a time.
        commentDetailTimeTv.setText(datas.get(0).getSupportercount() + "");
        commentDetailContentTv.setText(datas.get(0).getContent() + "");
        // Only the text before the first whitespace is shown, so "x y" shows "x"; an empty addtime
        // shows nothing.
        commentDetailContentAddtimeTv.setText(datas.get(0).getAddtime().length() != 0 ? datas.get(0).getAddtime().split("\\s+")[0] : "");
        // The reply total is written only when children is present; otherwise the view keeps its
        // previous text.
        if (datas.get(0).getChildren() != null && !"null".equals(datas.get(0).getChildren())) {
            commentDetailContentReplayTv.setText("回复 " + datas.get(0).getChildren().getReplytotal());
        }
        isCommentSupport = datas.get(0).getIsusercommsupport();
        // The gray icon is set first so a like removed since the last fetch is reflected; only the
        // exact string "true" selects the filled icon.
        commentDetailSupportTv.setImageResource(R.mipmap.like_icon_gray);
        if ("true".equals(isCommentSupport)) {
            commentDetailSupportTv.setImageResource(R.mipmap.like_icon);
        }
        // Page 0 replaces the replies and ends the pull-to-refresh; later pages append and end
        // load-more instead.
        if (pageIndex == 0) {
            mList.clear();
            if (datas.get(0).getChildren().getReplydata() != null) {
                mList.addAll(datas.get(0).getChildren().getReplydata());
            }
            commentDetailReplyAdapter.notifyDataSetChanged();
            commentDetailListPtr.onRefreshComplete();
            // Load-more stays enabled only when a full page came back: 10 replies keep it on,
            // while 7 or a null list turn it off. && binds tighter than ||, so the null case is
            // tested on its own.
            if (datas.get(0).getChildren().getReplydata() != null && datas.get(0).getChildren().getReplydata().size() < 10 || datas.get(0).getChildren().getReplydata() == null) {
                commentDetailReplayRv.setHasLoadMore(false);
            } else {
                commentDetailReplayRv.setHasLoadMore(true);
            }
        } else {
            if (datas.get(0).getChildren().getReplydata() != null) {
                mList.addAll(datas.get(0).getChildren().getReplydata());
            }
            commentDetailReplyAdapter.notifyDataSetChanged();
            commentDetailReplayRv.onLoadMoreComplete();
            if (datas.get(0).getChildren().getReplydata() != null && datas.get(0).getChildren().getReplydata().size() < 10 || datas.get(0).getChildren().getReplydata() == null) {
                commentDetailReplayRv.setHasLoadMore(false);
            } else {
                commentDetailReplayRv.setHasLoadMore(true);
            }
        }
    }

    /**
     * The like result reloads page 0 so the icon and count follow the server's state.
     */
    @Override
    public void showSupportRes(String datas) {
        ToastUtils.show(datas);
        pageIndex = 0;
        getCommentDetail();
    }

    /**
     * Ends whichever spinner the current page started, then undoes the load-more increment so the
     * next load-more asks for the same page again; a failed page 2 leaves pageIndex at 1, and page
     * 0 is never stepped below 0.
     */
    @Override
    public void showError() {
        dismissWaitingDialog();
        ToastUtils.show(getResources().getString(R.string.net_msg));
        if (pageIndex == 0) {
            commentDetailListPtr.onRefreshComplete();
        } else {
            commentDetailReplayRv.onLoadMoreComplete();
        }
        if (pageIndex > 0) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * When the flag is set, the message is not shown and reLogin from the base class runs instead.
     */
    @Override
    public void showFailsMsg(String msg, boolean b) {
        if (b) {
            reLogin();
        } else {
            ToastUtils.show(msg);
        }
    }


    /**
     * Posts a reply to the shown content with the given parent id, sent as is even when empty.
     */
    private void getAddCommentData(String cmntContent, String parentId) {
        Map<String, String> map = new HashMap<>();
        map.put("memberID", memberId);
        map.put("contentID", contentId);
        map.put("cmntContent", cmntContent);
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        map.put("parentID", parentId);
        commentDetailPresenter.getAddCommentData(map);
    }

    /**
     * The argument goes out as commentID: the header like passes commentId, and the adapter path
     * passes the contentID it receives.
     */
    public void getCommentSupport(String contentId) {
        Map<String, String> map = new HashMap<>();
        map.put("memberID", memberId);
        map.put("commentID", contentId);
        map.put("type", "support");
        map.put("apiToken", AppContext.APIToken);
        map.put("token", token);
        commentDetailPresenter.getCommentSupportRes(map);
    }

    @Override
    public void complete() {

    }

    /**
     * The popup view is inflated once here and reused by every showAddCommentPopup. Submit trims
     * the text, rejects empty input with a toast and otherwise posts with whatever parentId is
     * current at click time.
     */
    public void initAddComment() {
        mAddCommentView = LayoutInflater.from(this)
                .inflate(R.layout.module_include_news_add_comment, null);
        mAddComment_et = (EditText) mAddCommentView.findViewById(R.id.add_comment_et);
        mSubmitComment_tv = mAddCommentView.findViewById(R.id.submit_comment_tv);
        mSubmitComment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCommentContent = mAddComment_et.getText().toString().trim();
                if (StringUtil.isEmpty(addCommentContent)) {
                    ToastUtils.show(getResources().getString(R.string.comment_content_not_isempty));
                } else {
                    getAddCommentData(addCommentContent, parentId);
                }
            }
        });


    }

    /**
     * A new PopupWindow wraps the same view on each call, so the EditText keeps its text and hint
     * between openings. The activity window is dimmed to half alpha while the popup shows and
     * restored to 1 when it is dismissed.
     */
    public void showAddCommentPopup() {
        from = NewsDetailActivity.Location.BOTTOM.ordinal();
        mPopupComment = new PopupWindow(mAddCommentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);
        mPopupComment.setBackgroundDrawable(new BitmapDrawable());
        mPopupComment.setFocusable(true);
        // ADJUST_RESIZE lets the soft keyboard resize the window around the popup instead of
        // covering it.
        mPopupComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View parentView = getLayoutInflater().inflate(R.layout.module_ac_comment_list, null);
        mPopupComment.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, 0.5 to dim and 1 to restore.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Re-reads the credentials. Without a username the login screen opens; otherwise the reply
     * target becomes the first loaded comment, so a response must have arrived before this runs.
     */
    public void replyUser() {
        memberId = Config.getStringValue(this, "memberid");
        token = Config.getStringValue(this, "token");
        username = Config.getStringValue(this, "username");
        if (StringUtil.isNull(username)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            parentId = parentList.get(0).getId();
            mAddComment_et.setHint("回复" + parentList.get(0).getRealname() + " " + parentList.get(0).getStations() + ":");
            showAddCommentPopup();
        }
    }

    /**
     * The author name, the content and the bottom bar all open a reply to the shown comment, and
     * the replay area sends a like for it after a login check.
     */
    @OnClick({R.id.head_back_iv, R.id.comment_detail_replay_rl, R.id.comment_detail_author_tv, R.id.bottom_add_comment_tv, R.id.comment_detail_content_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.comment_detail_replay_rl:
                memberId = Config.getStringValue(this, "memberid");
                token = Config.getStringValue(this, "token");
                username = Config.getStringValue(this, "username");
                if (StringUtil.isNull(username)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    getCommentSupport(commentId);
                }
                break;
            case R.id.comment_detail_author_tv:
                replyUser();
                break;
            case R.id.bottom_add_comment_tv:
                replyUser();
                break;
            case R.id.comment_detail_content_tv:
                replyUser();
                break;

        }
    }

    /**
     * Credentials are re-read because the user may come back from LoginActivity. The fetch starts
     * again from page 0, so the replies are replaced.
     */
    @Override
    public void onResume() {
        super.onResume();
        memberId = Config.getStringValue(this, "memberid");
        token = Config.getStringValue(this, "token");
        username = Config.getStringValue(this, "username");
        pageIndex = 0;
        // On first start this fetch runs alongside the two autoRefresh calls from initViews.
        getCommentDetail();
    }

    /**
     * The popup is dismissed first so its window is not left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (mPopupComment != null && mPopupComment.isShowing()) {
            mPopupComment.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCommentClickListener(String action, String content, String atUserName, int position) {
        /*item点击事件*/
    }

    /**
     * Handles adapter callbacks by action string; any other action is ignored.
     */
    @Override
    public void onCommentAddClickListener(String action, String contentID, String commentType, String parentId, int position) {
        if ("commentDetailSupport".equals(action)) {
            memberId = Config.getStringValue(this, "memberid");
            token = Config.getStringValue(this, "token");
            username = Config.getStringValue(this, "username");
            if (StringUtil.isNull(username)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                getCommentSupport(contentID);
            }
        } else if ("commentDetailReply".equals(action)) {
            // parentId is set before the login check and the hint in both branches, so both stay
            // set even when the login screen opens; username here is the last value read, not a
            // fresh one.
            this.parentId = parentId;
            if (StringUtil.isNull(username)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                showAddCommentPopup();
            }
            mAddComment_et.setHint("回复" + contentID + " " + commentType + ":");
        }
    }
}
