/*
 * Finds the reset-password screen's header and form views in a root view, stores them in the
 * activity's fields and sends clicks on the back icon and the submit text to the activity's
 * onViewClicked. Every lookup is required, so a missing id or a widget of another type throws
 * while binding. unbind reverses all of this once, clearing the fields and detaching both
 * listeners.
 */
package com.fenvoza.railway.app.module.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

/**
 * Binds the new-password form; back and submit go to onViewClicked.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * The two clickable views are kept here, apart from the activity's fields, so unbind can detach
   * their listeners even after those fields are nulled.
   */
  private View headBackIvView;
  private View resetPwdSubmitTvView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    headBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.againNewPwdEt = Utils.findRequiredViewAsType(source, R.id.again_new_pwd_et, "field 'againNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_pwd_submit_tv, "field 'resetPwdSubmitTv' and method 'onViewClicked'");
    target.resetPwdSubmitTv = Utils.castView(view, R.id.reset_pwd_submit_tv, "field 'resetPwdSubmitTv'", TextView.class);
    resetPwdSubmitTvView = view;
    // Both listeners pass the clicked view on, which is all that tells back from submit apart in
    // the shared handler. A click that comes before the re-enable posted by the previous bound
    // click has run is dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.newPwdEt = null;
    target.againNewPwdEt = null;
    target.resetPwdSubmitTv = null;

    headBackIvView.setOnClickListener(null);
    headBackIvView = null;
    resetPwdSubmitTvView.setOnClickListener(null);
    resetPwdSubmitTvView = null;
  }
}
