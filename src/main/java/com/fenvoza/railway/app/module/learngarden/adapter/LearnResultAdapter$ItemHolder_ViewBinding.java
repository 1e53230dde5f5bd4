/*
 * Looks up the one TextView by id in the row view and checks its type before storing it in
 * LearnResultAdapter.ItemHolder. The lookup throws when the id is missing or the view is not a
 * TextView.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

/**
 * Fills the holder's field from the answer marker view and clears it on unbind.
 */
public class LearnResultAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LearnResultAdapter.ItemHolder target;

  @UiThread
  public LearnResultAdapter$ItemHolder_ViewBinding(LearnResultAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.learnResultNumTv = Utils.findRequiredViewAsType(source, R.id.learn_result_num_tv, "field 'learnResultNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnResultAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the field twice.
    this.target = null;

    target.learnResultNumTv = null;
  }
}
