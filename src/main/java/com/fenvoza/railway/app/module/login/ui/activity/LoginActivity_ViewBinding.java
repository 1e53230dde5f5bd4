/*
 * Wires the login screen's views into a LoginActivity and sends their clicks to its single
 * onViewClicked handler, then undoes all of it in unbind. The constructor finds each view by id
 * under a source view, which is the window's decor view by default. It casts each view to the
 * field's type and stores it in the activity; a missing or mistyped view makes the ButterKnife
 * lookup throw, naming the field from the quoted description. Seven clickable views are also kept
 * in this object's own fields, so unbind can remove their listeners after it nulls the activity's
 * fields. unbind may run only once; a second call throws.
 */
package com.fenvoza.railway.app.module.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to clear their listeners after it has nulled the activity's references.
   */
  private View loginBackLlView;
  private View loginAccountLlView;
  private View loginQuickLlView;
  private View loginSendCodeTvView;
  private View loginToRegisterTvView;
  private View loginForgetPasswordTvView;
  private View logintTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity's whole window, so every id below must exist somewhere in its current
    // content or construction fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once as a plain View, cast into the
    // activity field, remembered in a local field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.login_back_ll, "field 'loginBackLl' and method 'onViewClicked'");
    target.loginBackLl = Utils.castView(view, R.id.login_back_ll, "field 'loginBackLl'", LinearLayout.class);
    loginBackLlView = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click is
    // still pending on the main thread, so a rapid double tap calls onViewClicked once. All seven
    // clickable views share that handler, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step by findRequiredViewAsType, and
    // nothing of theirs is kept here.
    target.loginAccountTv = Utils.findRequiredViewAsType(source, R.id.login_account_tv, "field 'loginAccountTv'", TextView.class);
    target.loginAccountLine = Utils.findRequiredView(source, R.id.login_account_line, "field 'loginAccountLine'");
    view = Utils.findRequiredView(source, R.id.login_account_ll, "field 'loginAccountLl' and method 'onViewClicked'");
    target.loginAccountLl = Utils.castView(view, R.id.login_account_ll, "field 'loginAccountLl'", LinearLayout.class);
    loginAccountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginQuickTv = Utils.findRequiredViewAsType(source, R.id.login_quick_tv, "field 'loginQuickTv'", TextView.class);
    target.loginQuickLine = Utils.findRequiredView(source, R.id.login_quick_line, "field 'loginQuickLine'");
    view = Utils.findRequiredView(source, R.id.login_quick_ll, "field 'loginQuickLl' and method 'onViewClicked'");
    target.loginQuickLl = Utils.castView(view, R.id.login_quick_ll, "field 'loginQuickLl'", LinearLayout.class);
    loginQuickLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPhoneIv = Utils.findRequiredViewAsType(source, R.id.login_phone_iv, "field 'loginPhoneIv'", ImageView.class);
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_send_code_tv, "field 'loginSendCodeTv' and method 'onViewClicked'");
    target.loginSendCodeTv = Utils.castView(view, R.id.login_send_code_tv, "field 'loginSendCodeTv'", TextView.class);
    loginSendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'loginCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_to_register_tv, "field 'loginToRegisterTv' and method 'onViewClicked'");
    target.loginToRegisterTv = Utils.castView(view, R.id.login_to_register_tv, "field 'loginToRegisterTv'", TextView.class);
    loginToRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password_tv, "field 'loginForgetPasswordTv' and method 'onViewClicked'");
    target.loginForgetPasswordTv = Utils.castView(view, R.id.login_forget_password_tv, "field 'loginForgetPasswordTv'", TextView.class);
    loginForgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logint_tv, "field 'logintTv' and method 'onViewClicked'");
    target.logintTv = Utils.castView(view, R.id.logint_tv, "field 'logintTv'", TextView.class);
    logintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned. None of them gets a listener, so none has a local
    // view field to clear later.
    target.loginQuickPhoneLl = Utils.findRequiredViewAsType(source, R.id.login_quick_phone_ll, "field 'loginQuickPhoneLl'", LinearLayout.class);
    target.loginQuickCodeLl = Utils.findRequiredViewAsType(source, R.id.login_quick_code_ll, "field 'loginQuickCodeLl'", LinearLayout.class);
    target.loginAccountPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_account_phone_et, "field 'loginAccountPhoneEt'", EditText.class);
    target.loginAccountPhoneLl = Utils.findRequiredViewAsType(source, R.id.login_account_phone_ll, "field 'loginAccountPhoneLl'", LinearLayout.class);
    target.loginAccountPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_account_password_et, "field 'loginAccountPasswordEt'", EditText.class);
    target.loginAccountPasswordLl = Utils.findRequiredViewAsType(source, R.id.login_account_password_ll, "field 'loginAccountPasswordLl'", LinearLayout.class);
    target.loginCodeIv = Utils.findRequiredViewAsType(source, R.id.login_code_iv, "field 'loginCodeIv'", ImageView.class);
    target.loginAccountPhoneIv = Utils.findRequiredViewAsType(source, R.id.login_account_phone_iv, "field 'loginAccountPhoneIv'", ImageView.class);
    target.loginAccountPasswordIv = Utils.findRequiredViewAsType(source, R.id.login_account_password_iv, "field 'loginAccountPasswordIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, 23 in all, so the activity no longer
    // refers to these views once unbound.
    target.loginBackLl = null;
    target.loginAccountTv = null;
    target.loginAccountLine = null;
    target.loginAccountLl = null;
    target.loginQuickTv = null;
    target.loginQuickLine = null;
    target.loginQuickLl = null;
    target.loginPhoneIv = null;
    target.loginPhoneEt = null;
    target.loginSendCodeTv = null;
    target.loginCodeEt = null;
    target.loginToRegisterTv = null;
    target.loginForgetPasswordTv = null;
    target.logintTv = null;
    target.loginQuickPhoneLl = null;
    target.loginQuickCodeLl = null;
    target.loginAccountPhoneEt = null;
    target.loginAccountPhoneLl = null;
    target.loginAccountPasswordEt = null;
    target.loginAccountPasswordLl = null;
    target.loginCodeIv = null;
    target.loginAccountPhoneIv = null;
    target.loginAccountPasswordIv = null;

    // Each anonymous listener captured the activity, so detaching it stops the view from reaching
    // the activity through its listener. The view reference is dropped afterwards.
    loginBackLlView.setOnClickListener(null);
    loginBackLlView = null;
    loginAccountLlView.setOnClickListener(null);
    loginAccountLlView = null;
    loginQuickLlView.setOnClickListener(null);
    loginQuickLlView = null;
    loginSendCodeTvView.setOnClickListener(null);
    loginSendCodeTvView = null;
    loginToRegisterTvView.setOnClickListener(null);
    loginToRegisterTvView = null;
    loginForgetPasswordTvView.setOnClickListener(null);
    loginForgetPasswordTvView = null;
    logintTvView.setOnClickListener(null);
    logintTvView = null;
  }
}
