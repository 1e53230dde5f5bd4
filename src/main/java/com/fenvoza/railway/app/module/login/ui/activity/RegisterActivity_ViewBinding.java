/*
 * Connects RegisterActivity's annotated fields to the views of its layout: a back row, account,
 * phone and password inputs, and register, to-login and forgot-password texts. The four clickable
 * views are kept here, and each gets a debounced listener calling the activity's onViewClicked, so
 * they can be told apart only by the view argument. unbind clears the seven fields, removes the
 * four listeners, and may run only once.
 */
package com.fenvoza.railway.app.module.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

/**
 * Binds the register form; back, register, to-login and forgot-password go to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four are held only so unbind can detach the listeners from the same views they were set
   * on.
   */
  private View registerBackLlView;
  private View registerTvView;
  private View registerToLoginTvView;
  private View registerForgetPasswordTvView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The listener sits on the LinearLayout itself, so taps anywhere on that row that no child
    // consumes reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.register_back_ll, "field 'registerBackLl' and method 'onViewClicked'");
    target.registerBackLl = Utils.castView(view, R.id.register_back_ll, "field 'registerBackLl'", LinearLayout.class);
    registerBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three inputs are only looked up and cast. A missing id or a view of another type throws
    // with the field named in the message.
    target.registerAccountEt = Utils.findRequiredViewAsType(source, R.id.register_account_et, "field 'registerAccountEt'", EditText.class);
    target.registerPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhoneEt'", EditText.class);
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    // Like the other listeners, this one is debounced, so a quick double tap on register calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_to_login_tv, "field 'registerToLoginTv' and method 'onViewClicked'");
    target.registerToLoginTv = Utils.castView(view, R.id.register_to_login_tv, "field 'registerToLoginTv'", TextView.class);
    registerToLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_forget_password_tv, "field 'registerForgetPasswordTv' and method 'onViewClicked'");
    target.registerForgetPasswordTv = Utils.castView(view, R.id.register_forget_password_tv, "field 'registerForgetPasswordTv'", TextView.class);
    registerForgetPasswordTvView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target doubles as the bound flag: once it is null, a second unbind throws at the check
    // above.
    this.target = null;

    // The activity's fields and the views kept here are separate references, so both sets are
    // cleared.
    target.registerBackLl = null;
    target.registerAccountEt = null;
    target.registerPhoneEt = null;
    target.registerPasswordEt = null;
    target.registerTv = null;
    target.registerToLoginTv = null;
    target.registerForgetPasswordTv = null;

    // Removing each listener stops its view from holding this binding and, through it, the
    // activity.
    registerBackLlView.setOnClickListener(null);
    registerBackLlView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    registerToLoginTvView.setOnClickListener(null);
    registerToLoginTvView = null;
    registerForgetPasswordTvView.setOnClickListener(null);
    registerForgetPasswordTvView = null;
  }
}
