/*
 * Connects ForgotPasswordActivity's annotated fields to the views of its layout: a header, phone
 * and code inputs, and send-code and submit texts. The back icon, the send-code text and the
 * submit text are kept here. Each gets a debounced listener calling the activity's single
 * onViewClicked, so the three can be told apart only by the view argument. unbind clears all seven
 * fields, removes the three listeners, and may run only once.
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
 * Binds the phone/code form (the bind-mobile layout); back, send-code and submit go to onViewClicked.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * These are held only so unbind can detach the listeners from the same views they were set on.
   */
  private View headBackIvView;
  private View bindMobileSendCodeTvView;
  private View bingMobileSubmitTvView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The window's decor view is the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // each of these ids must exist in the layout.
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
    view = Utils.findRequiredView(source, R.id.bind_mobile_send_code_tv, "field 'bindMobileSendCodeTv' and method 'onViewClicked'");
    target.bindMobileSendCodeTv = Utils.castView(view, R.id.bind_mobile_send_code_tv, "field 'bindMobileSendCodeTv'", TextView.class);
    bindMobileSendCodeTvView = view;
    // The debouncing listener drops a second tap that arrives before its reset post runs, so a
    // quick double tap on send-code reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs are only looked up and cast, and no listener is attached to them.
    target.bindPhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_et, "field 'bindPhoneEt'", EditText.class);
    target.bindMobileCodeEt = Utils.findRequiredViewAsType(source, R.id.bind_mobile_code_et, "field 'bindMobileCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bing_mobile_submit_tv, "field 'bingMobileSubmitTv' and method 'onViewClicked'");
    target.bingMobileSubmitTv = Utils.castView(view, R.id.bing_mobile_submit_tv, "field 'bingMobileSubmitTv'", TextView.class);
    bingMobileSubmitTvView = view;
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
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    // After these fields are cleared, the activity no longer refers to the views, and later use of
    // them fails with a NullPointerException.
    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.bindMobileSendCodeTv = null;
    target.bindPhoneEt = null;
    target.bindMobileCodeEt = null;
    target.bingMobileSubmitTv = null;

    // Removing each listener stops its view from holding this binding and, through it, the
    // activity.
    headBackIvView.setOnClickListener(null);
    headBackIvView = null;
    bindMobileSendCodeTvView.setOnClickListener(null);
    bindMobileSendCodeTvView = null;
    bingMobileSubmitTvView.setOnClickListener(null);
    bingMobileSubmitTvView = null;
  }
}
