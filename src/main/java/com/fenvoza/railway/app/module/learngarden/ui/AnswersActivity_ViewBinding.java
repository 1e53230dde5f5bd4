/*
 * Binds AnswersActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view. Every lookup requires the
 * view to exist with the stated type, and the quoted field name goes into the error if it does
 * not. unbind nulls each bound field so the activity no longer holds the views.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.learngarden.views.QuestionView;

public class AnswersActivity_ViewBinding implements Unbinder {
  private AnswersActivity target;

  @UiThread
  public AnswersActivity_ViewBinding(AnswersActivity target) {
    // Delegates with the window's decor view as the search root, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswersActivity_ViewBinding(AnswersActivity target, View source) {
    this.target = target;

    // The descriptive string is used only in the exception message when the id is missing or the
    // view has a different class.
    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    target.rlRightBtn = Utils.findRequiredViewAsType(source, R.id.rl_right_btn, "field 'rlRightBtn'", RelativeLayout.class);
    target.questionView = Utils.findRequiredViewAsType(source, R.id.questionView, "field 'questionView'", QuestionView.class);
    target.btnAnswerPrevious = Utils.findRequiredViewAsType(source, R.id.btn_answer_previous, "field 'btnAnswerPrevious'", TextView.class);
    target.btnAnswerNext = Utils.findRequiredViewAsType(source, R.id.btn_answer_next, "field 'btnAnswerNext'", TextView.class);
    target.tvAnswerProgress = Utils.findRequiredViewAsType(source, R.id.tv_answer_progress, "field 'tvAnswerProgress'", TextView.class);
    target.linAnswerBottom = Utils.findRequiredViewAsType(source, R.id.lin_answer_bottom, "field 'linAnswerBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswersActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlSearch = null;
    target.headRightIv = null;
    target.headRightTv = null;
    target.rlRightBtn = null;
    target.questionView = null;
    target.btnAnswerPrevious = null;
    target.btnAnswerNext = null;
    target.tvAnswerProgress = null;
    target.linAnswerBottom = null;
  }
}
