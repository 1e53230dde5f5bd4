/*
 * Finds the four views of a reply row in the given root view and assigns them to a
 * CommentReplayListAdapter.ItemHolder; unbind sets those fields back to null. Only one unbind may
 * follow construction, and a repeated call throws IllegalStateException.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.fenvoza.railway.app.R;

public class CommentReplayListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CommentReplayListAdapter.ItemHolder target;

  @UiThread
  public CommentReplayListAdapter$ItemHolder_ViewBinding(CommentReplayListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, so the reply content
    // view must be an ExpandableTextView.
    target.replyContentAdduser = Utils.findRequiredViewAsType(source, R.id.reply_content_adduser, "field 'replyContentAdduser'", TextView.class);
    target.commentReplyTv = Utils.findRequiredViewAsType(source, R.id.comment_reply_tv, "field 'commentReplyTv'", TextView.class);
    target.commentReplyResnameAdduser = Utils.findRequiredViewAsType(source, R.id.comment_reply_resname_adduser, "field 'commentReplyResnameAdduser'", TextView.class);
    target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'replyContentTv'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplayListAdapter.ItemHolder target = this.target;
    // target doubles as the bound flag: null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyContentAdduser = null;
    target.commentReplyTv = null;
    target.commentReplyResnameAdduser = null;
    target.replyContentTv = null;
  }
}
