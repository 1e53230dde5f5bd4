/*
 * Connects MsgDetailActivity's annotated fields to layout views by id and routes two click
 * targets. The one-argument constructor uses the activity window's decor view as the lookup root.
 * The two-argument one looks up each required view, stores it in the activity's field, and hooks
 * rl_search and msg_detail_collection_ll to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners, and it works only once.
 */
package com.fenvoza.railway.app.module.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MsgDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View rlSearchView;
  private View msgDetailCollectionLlView;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // The decor view is the root for every lookup, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field text goes into that error message.
    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the
    // pending one has been handled, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.msgDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.msg_detail_title_tv, "field 'msgDetailTitleTv'", TextView.class);
    target.msgDetailCollectionIv = Utils.findRequiredViewAsType(source, R.id.msg_detail_collection_iv, "field 'msgDetailCollectionIv'", ImageView.class);
    target.itemFmMsgBgLl = Utils.findRequiredViewAsType(source, R.id.item_fm_msg_bg_ll, "field 'itemFmMsgBgLl'", RelativeLayout.class);
    target.msgDetailContentWv = Utils.findRequiredViewAsType(source, R.id.msg_detail_content_wv, "field 'msgDetailContentWv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.msg_detail_collection_ll, "field 'msgDetailCollectionLl' and method 'onClick'");
    target.msgDetailCollectionLl = Utils.castView(view, R.id.msg_detail_collection_ll, "field 'msgDetailCollectionLl'", LinearLayout.class);
    msgDetailCollectionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgDetailStationNameTv = Utils.findRequiredViewAsType(source, R.id.msg_detail_station_name_tv, "field 'msgDetailStationNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    // A second unbind call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlSearch = null;
    target.headRightIv = null;
    target.msgDetailTitleTv = null;
    target.msgDetailCollectionIv = null;
    target.itemFmMsgBgLl = null;
    target.msgDetailContentWv = null;
    target.msgDetailCollectionLl = null;
    target.msgDetailStationNameTv = null;

    // Listeners are removed so the views no longer reach the activity through onClick.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    msgDetailCollectionLlView.setOnClickListener(null);
    msgDetailCollectionLlView = null;
  }
}
