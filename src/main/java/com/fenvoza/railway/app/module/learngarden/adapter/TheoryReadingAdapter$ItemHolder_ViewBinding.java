/*
 * Binds the title, credit and start-learning text views and the clickable row container of one
 * theory-reading row into a TheoryReadingAdapter.ItemHolder, then clears them in unbind. Each
 * lookup requires the id to exist in the row layout with the stated view class, or the binding
 * fails. After one unbind the target is null, and calling unbind again throws.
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

public class TheoryReadingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TheoryReadingAdapter.ItemHolder target;

  @UiThread
  public TheoryReadingAdapter$ItemHolder_ViewBinding(TheoryReadingAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemTheoryTitleTv = Utils.findRequiredViewAsType(source, R.id.item_theory_title_tv, "field 'itemTheoryTitleTv'", TextView.class);
    target.itemTheoryCreditTv = Utils.findRequiredViewAsType(source, R.id.item_theory_credit_tv, "field 'itemTheoryCreditTv'", TextView.class);
    target.itemTheoryStartLearnTv = Utils.findRequiredViewAsType(source, R.id.item_theory_start_learn_tv, "field 'itemTheoryStartLearnTv'", TextView.class);
    target.itemTheoryReadingLl = Utils.findRequiredViewAsType(source, R.id.item_theory_reading_ll, "field 'itemTheoryReadingLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheoryReadingAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, which the check above relies
    // on.
    this.target = null;

    target.itemTheoryTitleTv = null;
    target.itemTheoryCreditTv = null;
    target.itemTheoryStartLearnTv = null;
    target.itemTheoryReadingLl = null;
  }
}
