/*
 * Binds VideoPopupListAdapter.ItemHolder's single text field to the row's TextView and clears it
 * on unbind. Binding fails if the row has no view with that id, or if that view is not a TextView.
 * A second unbind throws because the target is already null.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class VideoPopupListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private VideoPopupListAdapter.ItemHolder target;

  @UiThread
  public VideoPopupListAdapter$ItemHolder_ViewBinding(VideoPopupListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvLvSeniormanageSearch = Utils.findRequiredViewAsType(source, R.id.tv_lv_seniormanage_search, "field 'tvLvSeniormanageSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPopupListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLvSeniormanageSearch = null;
  }
}
