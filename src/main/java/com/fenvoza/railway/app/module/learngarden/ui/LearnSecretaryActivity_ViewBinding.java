/*
 * Connects LearnSecretaryActivity's annotated view fields to views in its layout and routes clicks
 * on three of them to the activity's onClick. The constructor looks up each id under the source
 * view and assigns the field. Through ButterKnife's Utils, a missing id or a wrong view type fails
 * at once with an exception naming the field. The three clickable views are also kept in private
 * fields so that unbind can remove their listeners. unbind clears every field on the activity and
 * may run only once.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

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

import com.fenvoza.railway.app.R;

public class LearnSecretaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard against a second unbind.
   */
  private LearnSecretaryActivity target;

  /**
   * These references exist only so unbind can detach the click listeners after the activity's own
   * fields are cleared.
   */
  private View rlSearchViewRef;
  private View moduleAcLearnSecretyPointTvViewRef;
  private View moduleAcLearnSecretyWinCreditTvViewRef;

  @UiThread
  public LearnSecretaryActivity_ViewBinding(LearnSecretaryActivity target) {
    // Uses the window's decor view as the search root, so every bound id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnSecretaryActivity_ViewBinding(final LearnSecretaryActivity target, View source) {
    this.target = target;

    View view;
    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    // The view is found and cast in two steps here because the same view also gets a click
    // listener below.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchViewRef = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    target.rlRightBtn = Utils.findRequiredViewAsType(source, R.id.rl_right_btn, "field 'rlRightBtn'", RelativeLayout.class);
    target.moduleAcLearnSecretyUserTv = Utils.findRequiredViewAsType(source, R.id.module_ac_learn_secrety_user_tv, "field 'moduleAcLearnSecretyUserTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.module_ac_learn_secrety_point_tv, "field 'moduleAcLearnSecretyPointTv' and method 'onClick'");
    target.moduleAcLearnSecretyPointTv = Utils.castView(view, R.id.module_ac_learn_secrety_point_tv, "field 'moduleAcLearnSecretyPointTv'", TextView.class);
    moduleAcLearnSecretyPointTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.module_ac_learn_secrety_win_credit_tv, "field 'moduleAcLearnSecretyWinCreditTv' and method 'onClick'");
    target.moduleAcLearnSecretyWinCreditTv = Utils.castView(view, R.id.module_ac_learn_secrety_win_credit_tv, "field 'moduleAcLearnSecretyWinCreditTv'", TextView.class);
    moduleAcLearnSecretyWinCreditTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moduleAcLearnSecretyRv = Utils.findRequiredViewAsType(source, R.id.module_ac_learn_secrety_rv, "field 'moduleAcLearnSecretyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnSecretaryActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields makes the guard above trip on any later call.
    this.target = null;

    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlSearch = null;
    target.headRightIv = null;
    target.headRightTv = null;
    target.rlRightBtn = null;
    target.moduleAcLearnSecretyUserTv = null;
    target.moduleAcLearnSecretyPointTv = null;
    target.moduleAcLearnSecretyWinCreditTv = null;
    target.moduleAcLearnSecretyRv = null;

    // Removing the listeners drops the anonymous callbacks, each of which holds a reference to the
    // activity.
    rlSearchViewRef.setOnClickListener(null);
    rlSearchViewRef = null;
    moduleAcLearnSecretyPointTvViewRef.setOnClickListener(null);
    moduleAcLearnSecretyPointTvViewRef = null;
    moduleAcLearnSecretyWinCreditTvViewRef.setOnClickListener(null);
    moduleAcLearnSecretyWinCreditTvViewRef = null;
  }
}
