/*
 * Connects MediaCenterActivity's annotated fields to views in its layout and sends taps on the
 * back icon to onViewClicked. Only the back icon gets a listener, so unbind detaches one listener
 * and clears every bound field. A second unbind throws.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class MediaCenterActivity_ViewBinding implements Unbinder {
  private MediaCenterActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view7f090140;

  @UiThread
  public MediaCenterActivity_ViewBinding(MediaCenterActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaCenterActivity_ViewBinding(final MediaCenterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    // The tab strip, pager and container are only assigned; none of them gets a listener.
    target.mediaCenterHeadTab = Utils.findRequiredViewAsType(source, R.id.media_center_head_tab, "field 'mediaCenterHeadTab'", TabLayout.class);
    target.mediaCenterVp = Utils.findRequiredViewAsType(source, R.id.media_center_vp, "field 'mediaCenterVp'", ViewPager.class);
    target.mediaCenterLl = Utils.findRequiredViewAsType(source, R.id.media_center_ll, "field 'mediaCenterLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaCenterActivity target = this.target;
    // target also marks the bound state: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.mediaCenterHeadTab = null;
    target.mediaCenterVp = null;
    target.mediaCenterLl = null;

    view7f090140.setOnClickListener(null);
    view7f090140 = null;
  }
}
