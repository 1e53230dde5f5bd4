/*
 * Connects DateSelectionActivity's annotated fields to views in its layout and routes taps on the
 * back icon and the year-month bar to onViewClicked. The constructor must run after the layout is
 * set, since each required lookup throws if the view is absent. unbind reverses all of it and may
 * be called only once.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fenvoza.railway.app.R;

public class DateSelectionActivity_ViewBinding implements Unbinder {
  private DateSelectionActivity target;

  /**
   * Kept so unbind can detach the click listener; the field below serves the same purpose for the
   * year-month bar.
   */
  private View view7f090140;

  private View view7f0901c4;

  @UiThread
  public DateSelectionActivity_ViewBinding(DateSelectionActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectionActivity_ViewBinding(final DateSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view7f090140 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled
    // through the main looper, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_year_month, "field 'llSelectYearMonth' and method 'onViewClicked'");
    target.llSelectYearMonth = Utils.castView(view, R.id.ll_select_year_month, "field 'llSelectYearMonth'", LinearLayout.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvSelectYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_select_year_month, "field 'tvSelectYearMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.llSelectYearMonth = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.tvSelectYearMonth = null;

    // The listeners are removed so the views no longer call back into the activity.
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
