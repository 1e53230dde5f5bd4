/*
 * Assigns the three views of an online-test row to OnlineTestingAdapter.ItemHolder and clears them
 * on unbind, which may be called only once. Each lookup throws if its id is missing from the row
 * or is not of the stated widget type.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class OnlineTestingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OnlineTestingAdapter.ItemHolder target;

  @UiThread
  public OnlineTestingAdapter$ItemHolder_ViewBinding(OnlineTestingAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemOnlineTestingTv = Utils.findRequiredViewAsType(source, R.id.item_online_testing_tv, "field 'itemOnlineTestingTv'", TextView.class);
    target.itemOnlineTestingStartLearnTv = Utils.findRequiredViewAsType(source, R.id.item_online_testing_start_learn_tv, "field 'itemOnlineTestingStartLearnTv'", TextView.class);
    // The field named item holds the row's clickable RelativeLayout, found by an id unlike the
    // field name.
    target.item = Utils.findRequiredViewAsType(source, R.id.rel_item_secretary_test, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTestingAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOnlineTestingTv = null;
    target.itemOnlineTestingStartLearnTv = null;
    target.item = null;
  }
}
