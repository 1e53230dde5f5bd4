/*
 * Attaches the nine view fields of a MsgAdapter.ItemHolder to the views with the matching ids
 * under one message row, and clears them again. The constructor fills every field before the
 * holder's own constructor goes on to register click listeners on two of these views. unbind nulls
 * the fields and the stored holder, and a second call throws.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class MsgAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is caught.
   */
  private MsgAdapter.ItemHolder target;

  @UiThread
  public MsgAdapter$ItemHolder_ViewBinding(MsgAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup requires the id under source and a view of the given class, and fails otherwise;
    // the quoted name says which field could not be bound.
    target.itemFmMsgSenderTv = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_sender_tv, "field 'itemFmMsgSenderTv'", TextView.class);
    target.itemFmMsgCollectionIv = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_collection_iv, "field 'itemFmMsgCollectionIv'", ImageView.class);
    target.itemFmMsgCollectionLl = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_collection_ll, "field 'itemFmMsgCollectionLl'", LinearLayout.class);
    target.itemFmMsgBgLl = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_bg_ll, "field 'itemFmMsgBgLl'", RelativeLayout.class);
    target.itemFmMsgTitle = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_title, "field 'itemFmMsgTitle'", TextView.class);
    target.itemFmMsgContent = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_content, "field 'itemFmMsgContent'", TextView.class);
    target.itemFmMsgLastreadTimeTv = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_lastread_time_tv, "field 'itemFmMsgLastreadTimeTv'", TextView.class);
    target.itemFmMsgReadStatusTv = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_read_status_tv, "field 'itemFmMsgReadStatusTv'", TextView.class);
    target.itemFmMsgContentRl = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_content_rl, "field 'itemFmMsgContentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the holder's views can still be nulled
    // below.
    MsgAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFmMsgSenderTv = null;
    target.itemFmMsgCollectionIv = null;
    target.itemFmMsgCollectionLl = null;
    target.itemFmMsgBgLl = null;
    target.itemFmMsgTitle = null;
    target.itemFmMsgContent = null;
    target.itemFmMsgLastreadTimeTv = null;
    target.itemFmMsgReadStatusTv = null;
    target.itemFmMsgContentRl = null;
  }
}
