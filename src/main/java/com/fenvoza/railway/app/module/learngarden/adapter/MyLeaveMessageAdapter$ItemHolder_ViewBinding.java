/*
 * Copies the seven views of a leave-message row into the fields of
 * MyLeaveMessageAdapter.ItemHolder and clears them on unbind. The constructor finds each id in the
 * row and checks its widget type, throwing an exception that names the field if either fails.
 * unbind nulls exactly those fields and throws if called a second time.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class MyLeaveMessageAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Reset to null by unbind, which is how a repeated unbind is detected.
   */
  private MyLeaveMessageAdapter.ItemHolder target;

  @UiThread
  public MyLeaveMessageAdapter$ItemHolder_ViewBinding(MyLeaveMessageAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view cannot be found or
    // cast.
    target.msgNameStationTv = Utils.findRequiredViewAsType(source, R.id.msg_name_station_tv, "field 'msgNameStationTv'", TextView.class);
    target.msgAddTimeTv = Utils.findRequiredViewAsType(source, R.id.msg_add_time_tv, "field 'msgAddTimeTv'", TextView.class);
    target.msgStationTv = Utils.findRequiredViewAsType(source, R.id.msg_station_tv, "field 'msgStationTv'", TextView.class);
    target.msgContentTv = Utils.findRequiredViewAsType(source, R.id.msg_content_tv, "field 'msgContentTv'", TextView.class);
    target.msgReplyNameContentTv = Utils.findRequiredViewAsType(source, R.id.msg_reply_name_content_tv, "field 'msgReplyNameContentTv'", TextView.class);
    target.msgLookMoreTv = Utils.findRequiredViewAsType(source, R.id.msg_look_more_tv, "field 'msgLookMoreTv'", TextView.class);
    target.msgReplyContentLl = Utils.findRequiredViewAsType(source, R.id.msg_reply_content_ll, "field 'msgReplyContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeaveMessageAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgNameStationTv = null;
    target.msgAddTimeTv = null;
    target.msgStationTv = null;
    target.msgContentTv = null;
    target.msgReplyNameContentTv = null;
    target.msgLookMoreTv = null;
    target.msgReplyContentLl = null;
  }
}
