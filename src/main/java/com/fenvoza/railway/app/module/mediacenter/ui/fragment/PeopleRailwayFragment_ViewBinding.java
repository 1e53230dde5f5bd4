/*
 * Wires a PeopleRailwayFragment to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the fragment's fields. It gives the date row and the
 * version row debounced click listeners, and both forward to the fragment's onViewClicked. The two
 * clickable rows are also kept in view684 and view690, so that unbind can null every fragment
 * field and detach those listeners. unbind may run only once, and a missing id or wrong view type
 * fails inside the constructor rather than at first use.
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

public class PeopleRailwayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is also the marker
   * that the bindings were already cleared.
   */
  private PeopleRailwayFragment target;

  /**
   * Held only so unbind can later remove the click listener from the date row.
   */
  private View view684;

  private View view690;

  @UiThread
  public PeopleRailwayFragment_ViewBinding(final PeopleRailwayFragment target, View source) {
    this.target = target;

    View view;
    target.railwayNewpaperDatatimeTv = Utils.findRequiredViewAsType(source, R.id.railway_newpaper_datatime_tv, "field 'railwayNewpaperDatatimeTv'", TextView.class);
    target.railwayNewpaperDatatimeIv = Utils.findRequiredViewAsType(source, R.id.railway_newpaper_datatime_iv, "field 'railwayNewpaperDatatimeIv'", ImageView.class);
    // Looked up untyped first because the same view both fills a field and receives the click
    // listener; the message names both uses so that a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.railway_newpaper_datatime_ll, "field 'railwayNewpaperDatatimeLl' and method 'onViewClicked'");
    target.railwayNewpaperDatatimeLl = Utils.castView(view, R.id.railway_newpaper_datatime_ll, "field 'railwayNewpaperDatatimeLl'", LinearLayout.class);
    view684 = view;
    // The debouncing listener drops rapid repeat taps, and both rows call the same onViewClicked,
    // which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.railwayNewpaperVersionTv = Utils.findRequiredViewAsType(source, R.id.railway_newpaper_version_tv, "field 'railwayNewpaperVersionTv'", TextView.class);
    target.railwayNewpaperVersionIv = Utils.findRequiredViewAsType(source, R.id.railway_newpaper_version_iv, "field 'railwayNewpaperVersionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.railway_newpaper_version_ll, "field 'railwayNewpaperVersionLl' and method 'onViewClicked'");
    target.railwayNewpaperVersionLl = Utils.castView(view, R.id.railway_newpaper_version_ll, "field 'railwayNewpaperVersionLl'", LinearLayout.class);
    view690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    PeopleRailwayFragment target = this.target;
    // A second call fails here instead of dereferencing view684 after it was set to null.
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

    // Removing the listeners drops the reference to the fragment that each anonymous listener
    // captured as target.
    view684.setOnClickListener(null);
    view684 = null;
    view690.setOnClickListener(null);
    view690 = null;
  }
}
