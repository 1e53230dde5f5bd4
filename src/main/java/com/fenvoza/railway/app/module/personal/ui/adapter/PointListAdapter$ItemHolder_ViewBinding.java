/*
 * Binds the four text views of a points-history row onto a PointListAdapter.ItemHolder and clears
 * them again. The constructor resolves each id under the row's root view and throws an exception
 * naming the field if a view is missing or of another type. unbind nulls the fields once and
 * throws if it is called a second time.
 */
package com.fenvoza.railway.app.module.personal.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class PointListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PointListAdapter.ItemHolder target;

  @UiThread
  public PointListAdapter$ItemHolder_ViewBinding(PointListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.pointSourceTv = Utils.findRequiredViewAsType(source, R.id.point_source_tv, "field 'pointSourceTv'", TextView.class);
    target.pointScoreTv = Utils.findRequiredViewAsType(source, R.id.point_score_tv, "field 'pointScoreTv'", TextView.class);
    target.pointAddTimeTv = Utils.findRequiredViewAsType(source, R.id.point_add_time_tv, "field 'pointAddTimeTv'", TextView.class);
    target.pointTotalScoreTv = Utils.findRequiredViewAsType(source, R.id.point_total_score_tv, "field 'pointTotalScoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointSourceTv = null;
    target.pointScoreTv = null;
    target.pointAddTimeTv = null;
    target.pointTotalScoreTv = null;
  }
}
