/*
 * Connects EditFragmetDialog's two view fields to views in an inflated layout and later
 * disconnects them. The constructor fills both fields by id, and unbind nulls them together with
 * its own target reference.
 */
package com.fenvoza.railway.app.module.learngarden.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class EditFragmetDialog_ViewBinding implements Unbinder {
  private EditFragmetDialog target;

  @UiThread
  public EditFragmetDialog_ViewBinding(EditFragmetDialog target, View source) {
    this.target = target;

    // Throws if no view has this id or the view has another type; the quoted text names the field
    // in that error.
    target.editFragmentDialog = Utils.findRequiredViewAsType(source, R.id.edit_fragment_dialog, "field 'editFragmentDialog'", EditText.class);
    target.tvFragmentDialogSubmit = Utils.findRequiredViewAsType(source, R.id.tv_fragment_dialog_submit, "field 'tvFragmentDialogSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFragmetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFragmentDialog = null;
    target.tvFragmentDialogSubmit = null;
  }
}
