/*
 * Binds the six views of a bookmark list row onto a MarkListAdapter.ItemHolder and clears them
 * again. The constructor looks up each view by id under the row's root view and writes it straight
 * into the holder's package-visible fields. unbind undoes that once by nulling the same fields, so
 * the holder stops referencing the row's views.
 */
package com.fenvoza.railway.app.module.personal.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class MarkListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private MarkListAdapter.ItemHolder target;

  @UiThread
  public MarkListAdapter$ItemHolder_ViewBinding(MarkListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field description when the id is absent from
    // the row or the view is not of the requested type.
    target.bookMarkIcon = Utils.findRequiredViewAsType(source, R.id.book_mark_icon, "field 'bookMarkIcon'", ImageView.class);
    target.markNumberTv = Utils.findRequiredViewAsType(source, R.id.mark_number_tv, "field 'markNumberTv'", TextView.class);
    target.markOptionsTv = Utils.findRequiredViewAsType(source, R.id.mark_options_tv, "field 'markOptionsTv'", TextView.class);
    target.markTitleTv = Utils.findRequiredViewAsType(source, R.id.mark_title_tv, "field 'markTitleTv'", TextView.class);
    target.markContentTv = Utils.findRequiredViewAsType(source, R.id.mark_content_tv, "field 'markContentTv'", TextView.class);
    target.markContentLl = Utils.findRequiredViewAsType(source, R.id.mark_content_ll, "field 'markContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookMarkIcon = null;
    target.markNumberTv = null;
    target.markOptionsTv = null;
    target.markTitleTv = null;
    target.markContentTv = null;
    target.markContentLl = null;
  }
}
