/*
 * Connects a CulturalAdapter.ItemHolder to the views of its inflated item layout, then lets them
 * be released. The constructor looks up each of three views by id inside the source view and
 * stores it in the matching holder field. unbind clears those fields along with the stored target,
 * so each binding can be released only once.
 */
package com.fenvoza.railway.app.module.culturalconstruction.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class CulturalAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CulturalAdapter.ItemHolder target;

  @UiThread
  public CulturalAdapter$ItemHolder_ViewBinding(CulturalAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has a different
    // type, naming the field in the message, so layout mismatches show up early.
    target.moduleCulturalContentIv = Utils.findRequiredViewAsType(source, R.id.module_cultural_content_iv, "field 'moduleCulturalContentIv'", ImageView.class);
    target.moduleCulturalContentTv = Utils.findRequiredViewAsType(source, R.id.module_cultural_content_tv, "field 'moduleCulturalContentTv'", TextView.class);
    // The divider is looked up without a type check because the holder field is declared as a
    // plain View.
    target.moduleCulturalContentLine = Utils.findRequiredView(source, R.id.module_cultural_content_line, "field 'moduleCulturalContentLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CulturalAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the holder fields, so the binding keeps no reference
    // to the holder once unbind returns.
    this.target = null;

    target.moduleCulturalContentIv = null;
    target.moduleCulturalContentTv = null;
    target.moduleCulturalContentLine = null;
  }
}
