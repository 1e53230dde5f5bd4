/*
 * Looks up each view of a comment row inside the given root view, stores it in the matching field
 * of a CommentListAdapter.ItemHolder, and routes touches on the nested reply list to the holder's
 * onRvTouch. The constructor does every lookup at once. unbind later sets those same fields to
 * null and removes the touch listener, so it can run only once per binding and only after
 * construction.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CommentListAdapter.ItemHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the touch listener after that
   * field has been cleared.
   */
  private View commentReplayRvView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CommentListAdapter$ItemHolder_ViewBinding(final CommentListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.commentAvatarIv = Utils.findRequiredViewAsType(source, R.id.comment_avatar_iv, "field 'commentAvatarIv'", CircleImageView.class);
    target.commentAuthorTv = Utils.findRequiredViewAsType(source, R.id.comment_author_tv, "field 'commentAuthorTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
    target.commentSupportTv = Utils.findRequiredViewAsType(source, R.id.comment_support_tv, "field 'commentSupportTv'", ImageView.class);
    target.commentReplayRl = Utils.findRequiredViewAsType(source, R.id.comment_replay_rl, "field 'commentReplayRl'", LinearLayout.class);
    target.commentContentTv = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'commentContentTv'", TextView.class);
    target.commentContentAddtimeTv = Utils.findRequiredViewAsType(source, R.id.comment_content_addtime_tv, "field 'commentContentAddtimeTv'", TextView.class);
    target.commentContentReplayTv = Utils.findRequiredViewAsType(source, R.id.comment_content_replay_tv, "field 'commentContentReplayTv'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and gets a touch
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.comment_replay_rv, "field 'commentReplayRv' and method 'onRvTouch'");
    target.commentReplayRv = Utils.castView(view, R.id.comment_replay_rv, "field 'commentReplayRv'", RecyclerView.class);
    commentReplayRvView = view;
    // Every touch on the reply list goes to the holder, whose return value decides whether the
    // event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRvTouch(v, event);
      }
    });
    target.checkCommentReplayTv = Utils.findRequiredViewAsType(source, R.id.check_comment_replay_tv, "field 'checkCommentReplayTv'", TextView.class);
    target.checkMoreReplyRl = Utils.findRequiredViewAsType(source, R.id.check_more_reply_rl, "field 'checkMoreReplyRl'", RelativeLayout.class);
    target.commentReplyRl = Utils.findRequiredViewAsType(source, R.id.comment_reply_rl, "field 'commentReplyRl'", RelativeLayout.class);
    target.commentParentLl = Utils.findRequiredViewAsType(source, R.id.comment_parent_ll, "field 'commentParentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.ItemHolder target = this.target;
    // A second unbind fails here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentAvatarIv = null;
    target.commentAuthorTv = null;
    target.commentTimeTv = null;
    target.commentSupportTv = null;
    target.commentReplayRl = null;
    target.commentContentTv = null;
    target.commentContentAddtimeTv = null;
    target.commentContentReplayTv = null;
    target.commentReplayRv = null;
    target.checkCommentReplayTv = null;
    target.checkMoreReplyRl = null;
    target.commentReplyRl = null;
    target.commentParentLl = null;

    // Clearing the listener drops the anonymous class's reference to the holder.
    commentReplayRvView.setOnTouchListener(null);
    commentReplayRvView = null;
  }
}
