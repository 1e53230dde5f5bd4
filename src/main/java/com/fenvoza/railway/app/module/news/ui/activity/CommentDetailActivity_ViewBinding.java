/*
 * Binds CommentDetailActivity's annotated view fields and click handler in the form of a
 * ButterKnife binding. The constructor finds each view under the given root by id, casts it to the
 * field's type and stores it on the activity. Five of the views also get a debouncing listener
 * that forwards to the activity's onClick, and they are kept so unbind can detach them. unbind
 * clears every field and listener and may run only once.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.fenvoza.railway.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 页面描述：评论详情界面
 *
 */

public class CommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private CommentDetailActivity target;

    /**
     * Views that carry forwarding click listeners, kept only so unbind can remove those listeners.
     */
    private View headBackClick;
    private View authorClick;
    private View replayLayoutClick;
    private View contentClick;
    private View addCommentClick;

    /**
     * Uses the window's decor view as the root, so every bound id must already be inflated in the
     * activity's window.
     */
    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and the description
        // string is used only in that message; castView likewise fails when the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onClick'");
        target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
        headBackClick = view;
        // DebouncingOnClickListener drops a click that follows another before its posted re-enable
        // runs, so a double tap reaches onClick once; every listener passes its own view, and
        // onClick switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
        target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
        target.commentDetailAvatarIv = Utils.findRequiredViewAsType(source, R.id.comment_detail_avatar_iv, "field 'commentDetailAvatarIv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.comment_detail_author_tv, "field 'commentDetailAuthorTv' and method 'onClick'");
        target.commentDetailAuthorTv = Utils.castView(view, R.id.comment_detail_author_tv, "field 'commentDetailAuthorTv'", TextView.class);
        authorClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commentDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_time_tv, "field 'commentDetailTimeTv'", TextView.class);
        target.commentDetailSupportTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_support_tv, "field 'commentDetailSupportTv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.comment_detail_replay_rl, "field 'commentDetailReplayRl' and method 'onClick'");
        target.commentDetailReplayRl = Utils.castView(view, R.id.comment_detail_replay_rl, "field 'commentDetailReplayRl'", LinearLayout.class);
        replayLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_detail_content_tv, "field 'commentDetailContentTv' and method 'onClick'");
        target.commentDetailContentTv = Utils.castView(view, R.id.comment_detail_content_tv, "field 'commentDetailContentTv'", TextView.class);
        contentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commentDetailContentAddtimeTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_content_addtime_tv, "field 'commentDetailContentAddtimeTv'", TextView.class);
        target.commentDetailContentReplayTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_content_replay_tv, "field 'commentDetailContentReplayTv'", TextView.class);
        target.commentDetailReplayRv = Utils.findRequiredViewAsType(source, R.id.comment_detail_replay_rv, "field 'commentDetailReplayRv'", RecyclerViewFinal.class);
        target.commentDetailCheckCommentReplayTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_check_comment_replay_tv, "field 'commentDetailCheckCommentReplayTv'", TextView.class);
        target.commentDetailCheckMoreReplyRl = Utils.findRequiredViewAsType(source, R.id.comment_detail_check_more_reply_rl, "field 'commentDetailCheckMoreReplyRl'", RelativeLayout.class);
        target.commentDetailReplyRl = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_rl, "field 'commentDetailReplyRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bottom_add_comment_tv, "field 'addCommentTv' and method 'onClick'");
        target.addCommentTv = Utils.castView(view, R.id.bottom_add_comment_tv, "field 'addCommentTv'", TextView.class);
        addCommentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is a plain View, so no cast is needed.
        target.commentDetailBottomView = Utils.findRequiredView(source, R.id.comment_detail_bottom_view, "field 'commentDetailBottomView'");
        target.commentDetailListPtr = Utils.findRequiredViewAsType(source, R.id.comment_detail_list_ptr, "field 'commentDetailListPtr'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.headBackIv = null;
        target.headTitleTv = null;
        target.headMoreIv = null;
        target.commentDetailAvatarIv = null;
        target.commentDetailAuthorTv = null;
        target.commentDetailTimeTv = null;
        target.commentDetailSupportTv = null;
        target.commentDetailReplayRl = null;
        target.commentDetailContentTv = null;
        target.commentDetailContentAddtimeTv = null;
        target.commentDetailContentReplayTv = null;
        target.commentDetailReplayRv = null;
        target.commentDetailCheckCommentReplayTv = null;
        target.commentDetailCheckMoreReplyRl = null;
        target.commentDetailReplyRl = null;
        target.addCommentTv = null;
        target.commentDetailBottomView = null;
        target.commentDetailListPtr = null;

        // Removing the listeners stops the views from holding the anonymous listener classes,
        // which reference the activity.
        headBackClick.setOnClickListener(null);
        headBackClick = null;
        authorClick.setOnClickListener(null);
        authorClick = null;
        replayLayoutClick.setOnClickListener(null);
        replayLayoutClick = null;
        contentClick.setOnClickListener(null);
        contentClick = null;
        addCommentClick.setOnClickListener(null);
        addCommentClick = null;
    }
}
