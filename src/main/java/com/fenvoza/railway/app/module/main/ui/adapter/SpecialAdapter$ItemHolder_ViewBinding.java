/*
 * Binds the four views of a SpecialAdapter item holder from its inflated layout and clears them
 * again. The constructor fills the holder's fields by layout id and fails if a view is missing or
 * has the wrong type. unbind may run once only; a second call throws because target is already
 * null.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class SpecialAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SpecialAdapter.ItemHolder target;

  @UiThread
  public SpecialAdapter$ItemHolder_ViewBinding(SpecialAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view found there has a different class.
    target.specialTitleTv = Utils.findRequiredViewAsType(source, R.id.special_title_tv, "field 'specialTitleTv'", TextView.class);
    target.specialTitleIv = Utils.findRequiredViewAsType(source, R.id.special_title_iv, "field 'specialTitleIv'", ImageView.class);
    target.specialTitleRl = Utils.findRequiredViewAsType(source, R.id.special_title_rl, "field 'specialTitleRl'", RelativeLayout.class);
    target.specialIv = Utils.findRequiredViewAsType(source, R.id.special_iv, "field 'specialIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialTitleTv = null;
    target.specialTitleIv = null;
    target.specialTitleRl = null;
    target.specialIv = null;
  }
}
