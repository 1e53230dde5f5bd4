/*
 * Connects SpecialTopicActivity's annotated fields to views by id, using the window's decor view
 * as root when only the activity is given. Each lookup throws if a view is missing or of the wrong
 * type. Only head_back_iv gets a debouncing click listener, which forwards to onViewClicked.
 * unbind clears the five fields and that listener, and a second call throws IllegalStateException.
 */
package com.fenvoza.railway.app.module.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class SpecialTopicActivity_ViewBinding implements Unbinder {
  private SpecialTopicActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View headBackView;

  @UiThread
  public SpecialTopicActivity_ViewBinding(SpecialTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTopicActivity_ViewBinding(final SpecialTopicActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so one reference serves as both the cast field value and the
    // listener target.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.contentListRv = Utils.findRequiredViewAsType(source, R.id.content_list_rv, "field 'contentListRv'", RecyclerView.class);
    target.contentListPtr = Utils.findRequiredViewAsType(source, R.id.content_list_ptr, "field 'contentListPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTopicActivity target = this.target;
    // A null target means unbind already ran, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.contentListRv = null;
    target.contentListPtr = null;

    // Detaches the listener so later back-button clicks no longer reach the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
