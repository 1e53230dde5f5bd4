/*
 * Fills MsgFragment's annotated view fields from a root view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails if a view is missing or
 * has the wrong type. unbind nulls every field and may run only once per binding.
 */
package com.fenvoza.railway.app.module.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.ClearEditText;

public class MsgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks this binding as cleared.
   */
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.moduleSearchIv = Utils.findRequiredViewAsType(source, R.id.module_search_iv, "field 'moduleSearchIv'", ImageView.class);
    target.moduleSearchKeysEt = Utils.findRequiredViewAsType(source, R.id.module_search_keys_et, "field 'moduleSearchKeysEt'", ClearEditText.class);
    target.moduleSearchLl = Utils.findRequiredViewAsType(source, R.id.module_search_ll, "field 'moduleSearchLl'", LinearLayout.class);
    target.moduleFmMsgRv = Utils.findRequiredViewAsType(source, R.id.module_fm_msg_rv, "field 'moduleFmMsgRv'", RecyclerView.class);
    target.moduleFmMsgPtr = Utils.findRequiredViewAsType(source, R.id.module_fm_msg_ptr, "field 'moduleFmMsgPtr'", PtrClassicFrameLayout.class);
    target.noResourceIv = Utils.findRequiredViewAsType(source, R.id.no_resource_iv, "field 'noResourceIv'", ImageView.class);
    target.noResourceTv = Utils.findRequiredViewAsType(source, R.id.no_resource_tv, "field 'noResourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment holds no views after its view is destroyed.
    target.moduleSearchIv = null;
    target.moduleSearchKeysEt = null;
    target.moduleSearchLl = null;
    target.moduleFmMsgRv = null;
    target.moduleFmMsgPtr = null;
    target.noResourceIv = null;
    target.noResourceTv = null;
  }
}
