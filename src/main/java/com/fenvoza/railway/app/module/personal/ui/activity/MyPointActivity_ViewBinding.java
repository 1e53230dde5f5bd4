/*
 * Connects MyPointActivity's view fields to views found under a source view and sends clicks on
 * three of them to the activity's onViewClicked. unbind later undoes both kinds of wiring. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set when it runs. Each lookup throws if the id is absent or the view has another type, and
 * the exception message includes the description string. The three clickable views are also kept
 * in this class, so unbind can still reach them after it has nulled the activity's fields.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class MyPointActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MyPointActivity target;

  /**
   * Back icon view, kept only so unbind can remove its click listener.
   */
  private View view7f090051;

  /**
   * Point record text view, kept for listener removal in unbind.
   */
  private View view7f0902b6;

  /**
   * Product list text view, kept for listener removal in unbind.
   */
  private View view7f0902c7;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(final MyPointActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.blue_head_back_iv, "field 'blueHeadBackIv' and method 'onViewClicked'");
    target.blueHeadBackIv = Utils.castView(view, R.id.blue_head_back_iv, "field 'blueHeadBackIv'", ImageView.class);
    view7f090051 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handler are found and cast in a single call.
    target.blueHeadTitleTv = Utils.findRequiredViewAsType(source, R.id.blue_head_title_tv, "field 'blueHeadTitleTv'", TextView.class);
    target.blueHeadMoreIv = Utils.findRequiredViewAsType(source, R.id.blue_head_more_iv, "field 'blueHeadMoreIv'", ImageView.class);
    target.blueHeadRl = Utils.findRequiredViewAsType(source, R.id.blue_head_rl, "field 'blueHeadRl'", RelativeLayout.class);
    target.myScoreTv = Utils.findRequiredViewAsType(source, R.id.my_score_tv, "field 'myScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.point_record_tv, "field 'pointRecordTv' and method 'onViewClicked'");
    target.pointRecordTv = Utils.castView(view, R.id.point_record_tv, "field 'pointRecordTv'", TextView.class);
    view7f0902b6 = view;
    // All three clickable views share one handler, so onViewClicked must tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_tv, "field 'productListTv' and method 'onViewClicked'");
    target.productListTv = Utils.castView(view, R.id.product_list_tv, "field 'productListTv'", TextView.class);
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views below are bound only as fields and get no listeners.
    target.mypointBottomOptionsLl = Utils.findRequiredViewAsType(source, R.id.mypoint_bottom_options_ll, "field 'mypointBottomOptionsLl'", LinearLayout.class);
    target.pointListTitleTv = Utils.findRequiredViewAsType(source, R.id.point_list_title_tv, "field 'pointListTitleTv'", TextView.class);
    target.personalMypointRecordRv = Utils.findRequiredViewAsType(source, R.id.personal_mypoint_record_rv, "field 'personalMypointRecordRv'", RecyclerView.class);
    target.personalMypointRecordPtr = Utils.findRequiredViewAsType(source, R.id.personal_mypoint_record_ptr, "field 'personalMypointRecordPtr'", PtrClassicFrameLayout.class);
    target.personalProductListRv = Utils.findRequiredViewAsType(source, R.id.personal_product_list_rv, "field 'personalProductListRv'", RecyclerView.class);
    target.personalProductListPtr = Utils.findRequiredViewAsType(source, R.id.personal_product_list_ptr, "field 'personalProductListPtr'", PtrClassicFrameLayout.class);
    target.myScoreTipTv = Utils.findRequiredViewAsType(source, R.id.my_score_tip_tv, "field 'myScoreTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so the activity is released even though
    // the fields are nulled afterwards.
    this.target = null;

    target.blueHeadBackIv = null;
    target.blueHeadTitleTv = null;
    target.blueHeadMoreIv = null;
    target.blueHeadRl = null;
    target.myScoreTv = null;
    target.pointRecordTv = null;
    target.productListTv = null;
    target.mypointBottomOptionsLl = null;
    target.pointListTitleTv = null;
    target.personalMypointRecordRv = null;
    target.personalMypointRecordPtr = null;
    target.personalProductListRv = null;
    target.personalProductListPtr = null;
    target.myScoreTipTv = null;

    // Listeners are removed through this class's saved views, because the matching activity fields
    // are already null at this point.
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
  }
}
