/*
 * Connects HomeFragment's annotated fields and click handler to its layout. The constructor finds
 * each view by id in the source view, casts it to the field's type and assigns it to the fragment.
 * For the three clickable ids it also installs a debouncing listener that forwards to
 * HomeFragment.onClick. unbind nulls every field, removes those listeners and can be called only
 * once.
 */
package com.fenvoza.railway.app.module.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.main.BannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state is what marks the bindings as
   * cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners later.
   */
  private View rlRightBtnView;

  private View hotNewsMoreRlView;

  private View moduleFmSpecialLlView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing from the layout or the
    // view has another type.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.fmHomeContent = Utils.findRequiredViewAsType(source, R.id.fm_home_content, "field 'fmHomeContent'", RecyclerView.class);
    target.moduleFmSpecialTitleRl = Utils.findRequiredViewAsType(source, R.id.module_fm_special_title_rl, "field 'moduleFmSpecialTitleRl'", RelativeLayout.class);
    target.moduleFmSpecialIv = Utils.findRequiredViewAsType(source, R.id.module_fm_special_iv, "field 'moduleFmSpecialIv'", ImageView.class);
    target.moduleFmNewsRv = Utils.findRequiredViewAsType(source, R.id.module_fm_news_rv, "field 'moduleFmNewsRv'", RecyclerView.class);
    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    // The view is found first and cast second, so the raw View stays available for attaching its
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_right_btn, "field 'rlRightBtn' and method 'onClick'");
    target.rlRightBtn = Utils.castView(view, R.id.rl_right_btn, "field 'rlRightBtn'", RelativeLayout.class);
    rlRightBtnView = view;
    // The debouncing listener filters rapid repeated taps before passing the view on, and onClick
    // then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hot_news_more_rl, "field 'hotNewsMoreRl' and method 'onClick'");
    target.hotNewsMoreRl = Utils.castView(view, R.id.hot_news_more_rl, "field 'hotNewsMoreRl'", RelativeLayout.class);
    hotNewsMoreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moduleFmHomeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_fm_home_refreshLayout, "field 'moduleFmHomeRefreshLayout'", SmartRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    // This id has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.module_fm_special_ll, "method 'onClick'");
    moduleFmSpecialLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.headRightIv = null;
    target.fmHomeContent = null;
    target.moduleFmSpecialTitleRl = null;
    target.moduleFmSpecialIv = null;
    target.moduleFmNewsRv = null;
    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlRightBtn = null;
    target.headRightTv = null;
    target.hotNewsMoreRl = null;
    target.moduleFmHomeRefreshLayout = null;
    target.bannerView = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it after unbinding.
    rlRightBtnView.setOnClickListener(null);
    rlRightBtnView = null;
    hotNewsMoreRlView.setOnClickListener(null);
    hotNewsMoreRlView = null;
    moduleFmSpecialLlView.setOnClickListener(null);
    moduleFmSpecialLlView = null;
  }
}
