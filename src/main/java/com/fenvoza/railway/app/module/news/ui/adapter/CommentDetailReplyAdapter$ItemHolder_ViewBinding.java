/*
 * Connects the twelve view fields of a reply row holder to views found by id in a row layout, and
 * clears them again. The constructor looks up each id under the given source view and casts the
 * result to the field's type, failing if the view is missing. unbind then sets every field and the
 * stored target to null. The binding must happen before the fields are read, and unbind may run
 * only once for each binding.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailReplyAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null so that a second unbind call can be
   * detected.
   */
  private CommentDetailReplyAdapter.ItemHolder target;

  @UiThread
  public CommentDetailReplyAdapter$ItemHolder_ViewBinding(CommentDetailReplyAdapter.ItemHolder target,
      View source) {
    // Stored so that unbind can reach the same holder later.
    this.target = target;

    // Each lookup searches the source view's tree by id and casts the view to the given class; the
    // quoted string names the field in the error raised when the view is missing or has the wrong
    // type. The support view is bound as an ImageView and the replay row as a LinearLayout,
    // matching the field types declared in ItemHolder.
    target.commentDetailReplyAvatarIv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_avatar_iv, "field 'commentDetailReplyAvatarIv'", CircleImageView.class);
    target.commentDetailReplyAuthorTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_author_tv, "field 'commentDetailReplyAuthorTv'", TextView.class);
    target.commentDetailReplyTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_time_tv, "field 'commentDetailReplyTimeTv'", TextView.class);
    target.commentDetailReplySupportTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_support_tv, "field 'commentDetailReplySupportTv'", ImageView.class);
    target.commentDetailReplayRl = Utils.findRequiredViewAsType(source, R.id.comment_detail_replay_rl, "field 'commentDetailReplayRl'", LinearLayout.class);
    target.commentDetailReplyContentTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_content_tv, "field 'commentDetailReplyContentTv'", TextView.class);
    target.commentDetailReplyContentAddtimeTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_content_addtime_tv, "field 'commentDetailReplyContentAddtimeTv'", TextView.class);
    target.commentDetailReplyContentReplayTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_content_replay_tv, "field 'commentDetailReplyContentReplayTv'", TextView.class);
    target.commentDetailReplayChildRv = Utils.findRequiredViewAsType(source, R.id.comment_detail_replay_child_rv, "field 'commentDetailReplayChildRv'", RecyclerView.class);
    target.checkCommentDetailReplayTv = Utils.findRequiredViewAsType(source, R.id.check_comment_detail_replay_tv, "field 'checkCommentDetailReplayTv'", TextView.class);
    target.checkMoreReplyRl = Utils.findRequiredViewAsType(source, R.id.check_more_reply_rl, "field 'checkMoreReplyRl'", RelativeLayout.class);
    target.commentDetailReplyRl = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_rl, "field 'commentDetailReplyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so its views can still be
    // cleared afterwards.
    CommentDetailReplyAdapter.ItemHolder target = this.target;
    // A second call finds null here and throws, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable.
    target.commentDetailReplyAvatarIv = null;
    target.commentDetailReplyAuthorTv = null;
    target.commentDetailReplyTimeTv = null;
    target.commentDetailReplySupportTv = null;
    target.commentDetailReplayRl = null;
    target.commentDetailReplyContentTv = null;
    target.commentDetailReplyContentAddtimeTv = null;
    target.commentDetailReplyContentReplayTv = null;
    target.commentDetailReplayChildRv = null;
    target.checkCommentDetailReplayTv = null;
    target.checkMoreReplyRl = null;
    target.commentDetailReplyRl = null;
  }
}
