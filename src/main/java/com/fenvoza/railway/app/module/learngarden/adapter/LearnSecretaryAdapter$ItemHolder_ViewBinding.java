/*
 * Stores the group title TextView and the nested RecyclerView of a LearnSecretaryAdapter row in
 * ItemHolder's fields, each found by id with its type checked. A layout missing either id throws
 * when the holder is built, not later during binding.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

/**
 * Fills the holder's fields from the group row view and clears them on unbind.
 */
public class LearnSecretaryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LearnSecretaryAdapter.ItemHolder target;

  @UiThread
  public LearnSecretaryAdapter$ItemHolder_ViewBinding(LearnSecretaryAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.learnSecretaryTitleTv = Utils.findRequiredViewAsType(source, R.id.learn_secretary_title_tv, "field 'learnSecretaryTitleTv'", TextView.class);
    target.learnSecretaryRv = Utils.findRequiredViewAsType(source, R.id.learn_secretary_rv, "field 'learnSecretaryRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnSecretaryAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, unbind works once, and a second call throws
    // IllegalStateException.
    this.target = null;

    target.learnSecretaryTitleTv = null;
    target.learnSecretaryRv = null;
  }
}
