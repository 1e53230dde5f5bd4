/*
 * Binds the fragment's annotated fields to views found by id under the source view, and routes
 * clicks on the date and edition rows to onViewClicked. The constructor does all of the binding;
 * unbind reverses it by nulling the fields and removing the two click listeners, and it can run
 * only once for each binding.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.fenvoza.railway.app.R;

public class ZYRailwayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * undone.
   */
  private ZYRailwayFragment target;

  /**
   * The two clickable rows are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View view2131296982;

  private View view2131296985;

  @UiThread
  public ZYRailwayFragment_ViewBinding(final ZYRailwayFragment target, View source) {
    this.target = target;

    View view;
    target.railwayNewpaperDatatimeTv = Utils.findRequiredViewAsType(source, R.id.railway_newpaper_datatime_tv, "field 'railwayNewpaperDatatimeTv'", TextView.class);
    target.railwayNewpaperDatatimeIv = Utils.findRequiredViewAsType(source, R.id.railway_newpaper_datatime_iv, "field 'railwayNewpaperDatatimeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.railway_newpaper_datatime_ll, "field 'railwayNewpaperDatatimeLl' and method 'onViewClicked'");
    target.railwayNewpaperDatatimeLl = Utils.castView(view, R.id.railway_newpaper_datatime_ll, "field 'railwayNewpaperDatatimeLl'", LinearLayout.class);
    view2131296982 = view;
    // The debouncing listener ignores clicks that come in right after an earlier one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.railwayNewpaperVersionTv = Utils.findRequiredViewAsType(source, R.id.railway_newpaper_version_tv, "field 'railwayNewpaperVersionTv'", TextView.class);
    target.railwayNewpaperVersionIv = Utils.findRequiredViewAsType(source, R.id.railway_newpaper_version_iv, "field 'railwayNewpaperVersionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.railway_newpaper_version_ll, "field 'railwayNewpaperVersionLl' and method 'onViewClicked'");
    target.railwayNewpaperVersionLl = Utils.castView(view, R.id.railway_newpaper_version_ll, "field 'railwayNewpaperVersionLl'", LinearLayout.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mediaCenterRootView = Utils.findRequiredViewAsType(source, R.id.media_center_root_view, "field 'mediaCenterRootView'", LinearLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.moduleRailwayListRv = Utils.findRequiredViewAsType(source, R.id.module_railway_list_rv, "field 'moduleRailwayListRv'", RecyclerView.class);
    target.mediaCenterRefreshLayout = Utils.findRequiredViewAsType(source, R.id.media_center_refreshLayout, "field 'mediaCenterRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYRailwayFragment target = this.target;
    // Calling unbind twice throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.railwayNewpaperDatatimeTv = null;
    target.railwayNewpaperDatatimeIv = null;
    target.railwayNewpaperDatatimeLl = null;
    target.railwayNewpaperVersionTv = null;
    target.railwayNewpaperVersionIv = null;
    target.railwayNewpaperVersionLl = null;
    target.mediaCenterRootView = null;
    target.xbanner = null;
    target.moduleRailwayListRv = null;
    target.mediaCenterRefreshLayout = null;

    // Removing the listeners lets the rows release their hold on the fragment through the click
    // callbacks.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}
