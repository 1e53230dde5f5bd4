/*
 * Binds the three text views of a reply row (name, time and content) into
 * LeaderMsgDetailAdapter.ItemHolder by id. findRequiredViewAsType throws when the id is missing or
 * the view is not a TextView, so a mismatch with the layout shows up as soon as the holder is
 * created.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

/**
 * Fills the holder's fields from the reply row view and clears them on unbind.
 */
public class LeaderMsgDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LeaderMsgDetailAdapter.ItemHolder target;

  @UiThread
  public LeaderMsgDetailAdapter$ItemHolder_ViewBinding(LeaderMsgDetailAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.leaderMsgReplyNameTv = Utils.findRequiredViewAsType(source, R.id.leader_msg_reply_name_tv, "field 'leaderMsgReplyNameTv'", TextView.class);
    target.leaderMsgReplyTimeTv = Utils.findRequiredViewAsType(source, R.id.leader_msg_reply_time_tv, "field 'leaderMsgReplyTimeTv'", TextView.class);
    target.leaderMsgReplyContentTv = Utils.findRequiredViewAsType(source, R.id.leader_msg_reply_content_tv, "field 'leaderMsgReplyContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderMsgDetailAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    this.target = null;

    target.leaderMsgReplyNameTv = null;
    target.leaderMsgReplyTimeTv = null;
    target.leaderMsgReplyContentTv = null;
  }
}
