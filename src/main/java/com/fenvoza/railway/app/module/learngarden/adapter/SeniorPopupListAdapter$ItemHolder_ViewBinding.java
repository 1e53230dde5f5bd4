/*
 * Binds the single search-option text view of a SeniorPopupListAdapter.ItemHolder by id and clears
 * it in unbind. The lookup fails if the id is missing or is not a TextView, and unbind throws if
 * called a second time.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class SeniorPopupListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SeniorPopupListAdapter.ItemHolder target;

  @UiThread
  public SeniorPopupListAdapter$ItemHolder_ViewBinding(SeniorPopupListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvLvSeniormanageSearch = Utils.findRequiredViewAsType(source, R.id.tv_lv_seniormanage_search, "field 'tvLvSeniormanageSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorPopupListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLvSeniormanageSearch = null;
  }
}
