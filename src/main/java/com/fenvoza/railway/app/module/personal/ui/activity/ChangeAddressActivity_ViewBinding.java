/*
 * Binds ChangeAddressActivity's header views, address edit box and submit text to its fields.
 * Clicks on the back icon and the submit text are routed to its onViewClicked. The two clickable
 * views are also kept here so that unbind can strip their listeners. unbind clears the target's
 * fields and these references, and it throws if called a second time.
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

public class ChangeAddressActivity_ViewBinding implements Unbinder {
  private ChangeAddressActivity target;

  private View view2131296387;

  private View view2131296576;

  @UiThread
  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
    // The decor view root means each id is searched across the whole window, so this constructor
    // must run after the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAddressActivity_ViewBinding(final ChangeAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the message names the quoted field.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view2131296576 = view;
    // Debouncing turns a rapid double tap on back or submit into a single onViewClicked call, so
    // one tap sends the address once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.changeAddressEt = Utils.findRequiredViewAsType(source, R.id.change_address_et, "field 'changeAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_address_submit_tv, "field 'changeAddressSubmitTv' and method 'onViewClicked'");
    target.changeAddressSubmitTv = Utils.castView(view, R.id.change_address_submit_tv, "field 'changeAddressSubmitTv'", TextView.class);
    view2131296387 = view;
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
    ChangeAddressActivity target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.changeAddressEt = null;
    target.changeAddressSubmitTv = null;

    // The anonymous listeners hold the activity, so clearing them drops the views' references to
    // it.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
