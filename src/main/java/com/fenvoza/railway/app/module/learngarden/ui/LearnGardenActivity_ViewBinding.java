/*
 * Binds LearnGardenActivity's annotated view fields to views found in a root view and routes
 * clicks on four of them to target.onClick. The constructor looks up each view by id and casts it
 * to the field's type, and for clickable views stores the view and sets a debouncing listener.
 * unbind reverses this: it nulls the target's fields and removes each stored listener, and it may
 * run only once per binding.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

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

import com.fenvoza.railway.app.R;

public class LearnGardenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private LearnGardenActivity target;

  /**
   * These numbered fields keep the clickable views so that unbind can clear their listeners even
   * after the target's fields are nulled.
   */
  private View view2131297025;

  private View view2131296684;

  private View view2131296683;

  private View view2131296682;

  @UiThread
  public LearnGardenActivity_ViewBinding(LearnGardenActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnGardenActivity_ViewBinding(final LearnGardenActivity target, View source) {
    this.target = target;

    View view;
    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    // For views that are both fields and click targets, the view is found once, cast into the
    // field, kept, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131297025 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before it
    // forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.lvLearnGarden = Utils.findRequiredViewAsType(source, R.id.lv_learn_garden, "field 'lvLearnGarden'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_learngarden_secretary, "field 'linLearngardenSecretary' and method 'onClick'");
    target.linLearngardenSecretary = Utils.castView(view, R.id.lin_learngarden_secretary, "field 'linLearngardenSecretary'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_learngarden_course, "field 'linLearngardenCourse' and method 'onClick'");
    target.linLearngardenCourse = Utils.castView(view, R.id.lin_learngarden_course, "field 'linLearngardenCourse'", LinearLayout.class);
    // The course tile's view is stored in view2131296682 and the manage tile's view in
    // view2131296683, which is the reverse of the declaration order; unbind clears both either
    // way.
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_learngarden_manage, "field 'linLearngardenManage' and method 'onClick'");
    target.linLearngardenManage = Utils.castView(view, R.id.lin_learngarden_manage, "field 'linLearngardenManage'", LinearLayout.class);
    view2131296683 = view;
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
    LearnGardenActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlSearch = null;
    target.headRightIv = null;
    target.lvLearnGarden = null;
    target.linLearngardenSecretary = null;
    target.linLearngardenCourse = null;
    target.linLearngardenManage = null;

    // Listeners are removed so that the views no longer hold the anonymous listeners, which
    // reference the target.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
  }
}
