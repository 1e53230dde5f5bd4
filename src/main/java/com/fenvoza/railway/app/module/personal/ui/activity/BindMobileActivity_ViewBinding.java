/*
 * Binds the mobile-binding screen's views to fields of a BindMobileActivity. It routes clicks on
 * the back icon, the send-code text and the submit text to that activity's single onViewClicked
 * handler. The constructor looks up each view under a root view and stores it on the target. It
 * also keeps the three clickable views in its own fields so that unbind can detach their listeners
 * later. unbind nulls the target's view fields and removes those listeners, and a second call
 * throws.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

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

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses a null value here to detect a
   * repeated call.
   */
  private BindMobileActivity target;

  private View view2131296333;

  private View view2131296335;

  private View view2131296576;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // The window's decor view serves as the root, so the lookups search the whole window and only
    // work once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the quoted field and
    // method.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view2131296576 = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap reaches onViewClicked once. onViewClicked tells the three views apart by
    // the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.bindPhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_et, "field 'bindPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_mobile_send_code_tv, "field 'bindMobileSendCodeTv' and method 'onViewClicked'");
    target.bindMobileSendCodeTv = Utils.castView(view, R.id.bind_mobile_send_code_tv, "field 'bindMobileSendCodeTv'", TextView.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindMobileCodeEt = Utils.findRequiredViewAsType(source, R.id.bind_mobile_code_et, "field 'bindMobileCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bing_mobile_submit_tv, "field 'bingMobileSubmitTv' and method 'onViewClicked'");
    target.bingMobileSubmitTv = Utils.castView(view, R.id.bing_mobile_submit_tv, "field 'bingMobileSubmitTv'", TextView.class);
    view2131296335 = view;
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
    BindMobileActivity target = this.target;
    // A second unbind fails loudly instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.bindPhoneEt = null;
    target.bindMobileSendCodeTv = null;
    target.bindMobileCodeEt = null;
    target.bingMobileSubmitTv = null;

    // The anonymous listeners hold the target activity, so removing them breaks the link from the
    // views back to it.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
