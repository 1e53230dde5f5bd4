package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

/**
 * Fills the holder's fields from the message row view and clears them on unbind.
 */
public class LeaderMessageAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LeaderMessageAdapter.ItemHolder target;

  @UiThread
  public LeaderMessageAdapter$ItemHolder_ViewBinding(LeaderMessageAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.msgNameStationTv = Utils.findRequiredViewAsType(source, R.id.msg_name_station_tv, "field 'msgNameStationTv'", TextView.class);
    target.msgAddTimeTv = Utils.findRequiredViewAsType(source, R.id.msg_add_time_tv, "field 'msgAddTimeTv'", TextView.class);
    target.msgStationTv = Utils.findRequiredViewAsType(source, R.id.msg_station_tv, "field 'msgStationTv'", TextView.class);
    target.msgContentTv = Utils.findRequiredViewAsType(source, R.id.msg_content_tv, "field 'msgContentTv'", TextView.class);
    target.msgReplyNameContentTv = Utils.findRequiredViewAsType(source, R.id.msg_reply_name_content_tv, "field 'msgReplyNameContentTv'", TextView.class);
    target.msgReplyContentLl = Utils.findRequiredViewAsType(source, R.id.msg_reply_content_ll, "field 'msgReplyContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderMessageAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgNameStationTv = null;
    target.msgAddTimeTv = null;
    target.msgStationTv = null;
    target.msgContentTv = null;
    target.msgReplyNameContentTv = null;
    target.msgReplyContentLl = null;
  }
}
