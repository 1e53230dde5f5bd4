/*
 * Binds a VideoCenterFragment to its inflated layout. The constructor finds each required view by
 * resource id and assigns it to the fragment's @BindView fields. It gives the catalog row, the
 * period row and the option row debounced listeners that all call onViewClicked, where the clicked
 * id picks the action. Those three rows are also held in view6BB, view6B5 and view6BC so that
 * unbind can detach their listeners and null each fragment field. unbind may run only once, and a
 * missing view or wrong type throws during construction.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.fenvoza.railway.app.R;

public class VideoCenterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private VideoCenterFragment target;

  /**
   * The catalog row, held only so unbind can remove its listener.
   */
  private View view6BB;

  private View view6B5;

  private View view6BC;

  @UiThread
  public VideoCenterFragment_ViewBinding(final VideoCenterFragment target, View source) {
    this.target = target;

    View view;
    target.videoCenterCatalogTv = Utils.findRequiredViewAsType(source, R.id.video_center_catalog_tv, "field 'videoCenterCatalogTv'", TextView.class);
    target.videoCenterCatalogIv = Utils.findRequiredViewAsType(source, R.id.video_center_catalog_iv, "field 'videoCenterCatalogIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_center_catalog_rl, "field 'videoCenterCatalogRl' and method 'onViewClicked'");
    target.videoCenterCatalogRl = Utils.castView(view, R.id.video_center_catalog_rl, "field 'videoCenterCatalogRl'", RelativeLayout.class);
    view6BB = view;
    // Filters rapid repeat taps, so one quick double tap does not open the catalog popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.videoCenterPeriodTv = Utils.findRequiredViewAsType(source, R.id.video_center_period_tv, "field 'videoCenterPeriodTv'", TextView.class);
    target.videoCenterPeriodIv = Utils.findRequiredViewAsType(source, R.id.video_center_period_iv, "field 'videoCenterPeriodIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_center_period_rl, "field 'videoCenterPeriodRl' and method 'onViewClicked'");
    target.videoCenterPeriodRl = Utils.castView(view, R.id.video_center_period_rl, "field 'videoCenterPeriodRl'", RelativeLayout.class);
    view6B5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.videoCenterFilterLl = Utils.findRequiredViewAsType(source, R.id.video_center_filter_ll, "field 'videoCenterFilterLl'", LinearLayout.class);
    target.videoCenterRecommendRv = Utils.findRequiredViewAsType(source, R.id.video_center_recommend_rv, "field 'videoCenterRecommendRv'", RecyclerView.class);
    target.videoPlayerLl = Utils.findRequiredViewAsType(source, R.id.video_player_ll, "field 'videoPlayerLl'", LinearLayout.class);
    target.videoCenterAuthorTv = Utils.findRequiredViewAsType(source, R.id.video_center_author_tv, "field 'videoCenterAuthorTv'", TextView.class);
    target.videoCenterPublishdateTv = Utils.findRequiredViewAsType(source, R.id.video_center_publishdate_tv, "field 'videoCenterPublishdateTv'", TextView.class);
    // The option row gets the same forwarding listener as the two filter rows; in the fragment its
    // click opens the detail screen for the current periodId.
    view = Utils.findRequiredView(source, R.id.video_center_option_ll, "field 'videoCenterOptionLl' and method 'onViewClicked'");
    target.videoCenterOptionLl = Utils.castView(view, R.id.video_center_option_ll, "field 'videoCenterOptionLl'", LinearLayout.class);
    view6BC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Typed lookup of the JzvdStd player; showVideoDetailData in the fragment looks up the same id
    // again through findViewById.
    target.videoCenterVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_center_video_player, "field 'videoCenterVideoPlayer'", JzvdStd.class);
    target.videoCenterCommentTv = Utils.findRequiredViewAsType(source, R.id.video_center_comment_tv, "field 'videoCenterCommentTv'", TextView.class);
    target.videoCenterRecommendTv = Utils.findRequiredViewAsType(source, R.id.video_center_recommend_tv, "field 'videoCenterRecommendTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCenterFragment target = this.target;
    // Guards against a second call, which would otherwise dereference view6BB after it was set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCenterCatalogTv = null;
    target.videoCenterCatalogIv = null;
    target.videoCenterCatalogRl = null;
    target.videoCenterPeriodTv = null;
    target.videoCenterPeriodIv = null;
    target.videoCenterPeriodRl = null;
    target.videoCenterFilterLl = null;
    target.videoCenterRecommendRv = null;
    target.videoPlayerLl = null;
    target.videoCenterAuthorTv = null;
    target.videoCenterPublishdateTv = null;
    target.videoCenterOptionLl = null;
    target.videoCenterVideoPlayer = null;
    target.videoCenterCommentTv = null;
    target.videoCenterRecommendTv = null;

    // Removing the listeners drops the reference to the fragment that each anonymous listener
    // captured as target.
    view6BB.setOnClickListener(null);
    view6BB = null;
    view6B5.setOnClickListener(null);
    view6B5 = null;
    view6BC.setOnClickListener(null);
    view6BC = null;
  }
}
