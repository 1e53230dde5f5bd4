/*
 * Binds a group row's header text, clickable header layout and nested child RecyclerView into
 * LearnGardenAdapter.ViewHodler, and clears those fields on unbind. Each view is looked up by id
 * and its type checked, so a missing id or wrong view type throws when the holder is built.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class LearnGardenAdapter$ViewHodler_ViewBinding implements Unbinder {
  private LearnGardenAdapter.ViewHodler target;

  @UiThread
  public LearnGardenAdapter$ViewHodler_ViewBinding(LearnGardenAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.tvLvLearngardenTop = Utils.findRequiredViewAsType(source, R.id.tv_lv_learngarden_top, "field 'tvLvLearngardenTop'", TextView.class);
    target.relLvLearngardenTop = Utils.findRequiredViewAsType(source, R.id.rel_lv_learngarden_top, "field 'relLvLearngardenTop'", RelativeLayout.class);
    target.lvLearngardenList = Utils.findRequiredViewAsType(source, R.id.lv_learngarden_list, "field 'lvLearngardenList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnGardenAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run again.
    this.target = null;

    target.tvLvLearngardenTop = null;
    target.relLvLearngardenTop = null;
    target.lvLearngardenList = null;
  }
}
