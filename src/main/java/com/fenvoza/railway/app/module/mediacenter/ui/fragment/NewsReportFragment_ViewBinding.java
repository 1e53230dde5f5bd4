/*
 * Fills the fragment's two view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each view by id with a type check. unbind may run only once.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class NewsReportFragment_ViewBinding implements Unbinder {
  private NewsReportFragment target;

  @UiThread
  public NewsReportFragment_ViewBinding(NewsReportFragment target, View source) {
    this.target = target;

    target.contentListRv = Utils.findRequiredViewAsType(source, R.id.content_list_rv, "field 'contentListRv'", RecyclerView.class);
    target.contentListPtr = Utils.findRequiredViewAsType(source, R.id.content_list_ptr, "field 'contentListPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsReportFragment target = this.target;
    // target is nulled before the fields are cleared, so any later call to unbind throws instead
    // of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentListRv = null;
    target.contentListPtr = null;
  }
}
