/*
 * Connects GuideActivity's views to its fields and click handler, and undoes that on unbind. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor finds
 * each required view by id, casts it into the activity's field and keeps the raw view so unbind
 * can remove its listener. unbind works once: a second call throws because target is already null.
 */
package com.fenvoza.railway.app.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

/**
 * Binds the start-up image and the skip text; both go to onViewClicked.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View ivGuideBgView;
  private View jumpOverTvView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_guide_bg, "field 'ivGuideBg' and method 'onViewClicked'");
    target.ivGuideBg = Utils.castView(view, R.id.iv_guide_bg, "field 'ivGuideBg'", ImageView.class);
    ivGuideBgView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_over_tv, "field 'jumpOverTv' and method 'onViewClicked'");
    target.jumpOverTv = Utils.castView(view, R.id.jump_over_tv, "field 'jumpOverTv'", TextView.class);
    jumpOverTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at once instead of nulling
    // the activity's fields again.
    this.target = null;

    target.ivGuideBg = null;
    target.jumpOverTv = null;

    // Removing the listeners means the views no longer hold anonymous listeners that refer to the
    // activity.
    ivGuideBgView.setOnClickListener(null);
    ivGuideBgView = null;
    jumpOverTvView.setOnClickListener(null);
    jumpOverTvView = null;
  }
}
