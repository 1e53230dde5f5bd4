/*
 * Connects CollectListFragment to its layout: the constructor looks up the list and the refresh
 * layout by id and assigns them, and unbind nulls the same fields.
 */
package com.fenvoza.railway.app.module.personal.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class CollectListFragment_ViewBinding implements Unbinder {
  private CollectListFragment target;

  @UiThread
  public CollectListFragment_ViewBinding(CollectListFragment target, View source) {
    this.target = target;

    target.mycollectRv = Utils.findRequiredViewAsType(source, R.id.mycollect_rv, "field 'mycollectRv'", RecyclerView.class);
    target.mycollectPtr = Utils.findRequiredViewAsType(source, R.id.mycollect_ptr, "field 'mycollectPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListFragment target = this.target;
    // A second unbind call throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycollectRv = null;
    target.mycollectPtr = null;
  }
}
