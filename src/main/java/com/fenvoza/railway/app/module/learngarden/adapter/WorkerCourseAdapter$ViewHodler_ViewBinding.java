/*
 * Looks up the four views of one parent row by resource ID inside the row's root view and stores
 * them in the matching fields of a WorkerCourseAdapter.ViewHodler. unbind nulls those fields
 * again. The constructor does all the lookups, and unbind may run only once per instance.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class WorkerCourseAdapter$ViewHodler_ViewBinding implements Unbinder {
  private WorkerCourseAdapter.ViewHodler target;

  /**
   * Each lookup throws if the ID is absent from source or if the view found is not of the stated
   * class, so the row layout must contain all four views with these types.
   */
  @UiThread
  public WorkerCourseAdapter$ViewHodler_ViewBinding(WorkerCourseAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.ivLvLearngardenTop = Utils.findRequiredViewAsType(source, R.id.iv_lv_learngarden_top, "field 'ivLvLearngardenTop'", ImageView.class);
    target.tvLvLearngardenTop = Utils.findRequiredViewAsType(source, R.id.tv_lv_learngarden_top, "field 'tvLvLearngardenTop'", TextView.class);
    target.relLvLearngardenTop = Utils.findRequiredViewAsType(source, R.id.rel_lv_learngarden_top, "field 'relLvLearngardenTop'", RelativeLayout.class);
    target.lvLearngardenList = Utils.findRequiredViewAsType(source, R.id.lv_learngarden_list, "field 'lvLearngardenList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerCourseAdapter.ViewHodler target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLvLearngardenTop = null;
    target.tvLvLearngardenTop = null;
    target.relLvLearngardenTop = null;
    target.lvLearngardenList = null;
  }
}
