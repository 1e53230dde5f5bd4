/*
 * Binds PopupListAdapter.ItemHolder's two view fields to the views inside an inflated row, and
 * later clears them again. The constructor fills both fields from the row's view tree. unbind
 * nulls them and its own target, so calling unbind a second time throws.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class PopupListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PopupListAdapter.ItemHolder target;

  @UiThread
  public PopupListAdapter$ItemHolder_ViewBinding(PopupListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each typed lookup fails at bind time if the row layout lacks the id or holds a view of a
    // different type there.
    target.itemMediacenterVersionTv = Utils.findRequiredViewAsType(source, R.id.item_mediacenter_version_tv, "field 'itemMediacenterVersionTv'", TextView.class);
    target.itemMediacenterVersionLl = Utils.findRequiredViewAsType(source, R.id.item_mediacenter_version_ll, "field 'itemMediacenterVersionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupListAdapter.ItemHolder target = this.target;
    // A null target is the only record that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMediacenterVersionTv = null;
    target.itemMediacenterVersionLl = null;
  }
}
