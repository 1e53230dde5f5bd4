/*
 * ButterKnife binding for BannerView. The constructor finds the XBanner with id view_xbanner in
 * the source view and assigns it to the target's field, failing if it is missing or of another
 * type. unbind clears that field.
 */
package com.fenvoza.railway.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.fenvoza.railway.app.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  @UiThread
  public BannerView_ViewBinding(BannerView target) {
    this(target, target);
  }

  @UiThread
  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    target.viewXbanner = Utils.findRequiredViewAsType(source, R.id.view_xbanner, "field 'viewXbanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewXbanner = null;
  }
}
