/*
 * Binds the place, name and score text views and the row container of one ranking row into a
 * SeniorManageAdapter.ItemHolder, and detaches them again in unbind. Every lookup is required and
 * typed, so a missing id or a view of another class in the row layout fails the binding. unbind
 * may run once; a second call throws because the target is already cleared.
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

public class SeniorManageAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SeniorManageAdapter.ItemHolder target;

  @UiThread
  public SeniorManageAdapter$ItemHolder_ViewBinding(SeniorManageAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvLvManagePlace = Utils.findRequiredViewAsType(source, R.id.tv_lv_manage_place, "field 'tvLvManagePlace'", TextView.class);
    target.tvLvManageName = Utils.findRequiredViewAsType(source, R.id.tv_lv_manage_name, "field 'tvLvManageName'", TextView.class);
    target.tvLvManageScore = Utils.findRequiredViewAsType(source, R.id.tv_lv_manage_score, "field 'tvLvManageScore'", TextView.class);
    // The row container is bound as a LinearLayout, so the layout must use that class for this id.
    target.relLvManage = Utils.findRequiredViewAsType(source, R.id.rel_lv_manage, "field 'relLvManage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorManageAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLvManagePlace = null;
    target.tvLvManageName = null;
    target.tvLvManageScore = null;
    target.relLvManage = null;
  }
}
