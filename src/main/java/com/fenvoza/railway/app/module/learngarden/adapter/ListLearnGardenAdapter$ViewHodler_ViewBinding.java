/*
 * Wires the seven views of a list row into the fields of a ListLearnGardenAdapter.ViewHodler and
 * clears them again later. The constructor looks up each view in the row by id and casts it to the
 * expected widget type. unbind nulls the same fields, so the two must list identical fields, and
 * unbind may run only once per binding.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class ListLearnGardenAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already cleared.
   */
  private ListLearnGardenAdapter.ViewHodler target;

  @UiThread
  public ListLearnGardenAdapter$ViewHodler_ViewBinding(ListLearnGardenAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the row or
    // belongs to a different widget type.
    target.tvLvListTop = Utils.findRequiredViewAsType(source, R.id.tv_lv_list_top, "field 'tvLvListTop'", TextView.class);
    target.tvLvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_list_title, "field 'tvLvListTitle'", TextView.class);
    target.relLvListTop = Utils.findRequiredViewAsType(source, R.id.rel_lv_list_top, "field 'relLvListTop'", RelativeLayout.class);
    target.tvLvListBottom = Utils.findRequiredViewAsType(source, R.id.tv_lv_list_bottom, "field 'tvLvListBottom'", TextView.class);
    target.tvLvListScroe = Utils.findRequiredViewAsType(source, R.id.tv_lv_list_scroe, "field 'tvLvListScroe'", TextView.class);
    target.relLvListBottom = Utils.findRequiredViewAsType(source, R.id.rel_lv_list_bottom, "field 'relLvListBottom'", RelativeLayout.class);
    target.linLvList = Utils.findRequiredViewAsType(source, R.id.lin_lv_list, "field 'linLvList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListLearnGardenAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLvListTop = null;
    target.tvLvListTitle = null;
    target.relLvListTop = null;
    target.tvLvListBottom = null;
    target.tvLvListScroe = null;
    target.relLvListBottom = null;
    target.linLvList = null;
  }
}
