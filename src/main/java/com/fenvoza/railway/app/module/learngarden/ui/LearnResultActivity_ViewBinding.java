/*
 * Connects LearnResultActivity's annotated fields to the views of its layout and routes three of
 * them to the activity's onViewClicked. The constructor looks up each required view under a root
 * view and stores it in the activity's field. For the back icon, the view-answers text and the
 * retake text, it also keeps the view here and attaches a click listener. unbind reverses both
 * steps, clearing every field and removing the three listeners, and it may run only once.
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

/**
 * Binds the test result screen; back, retake and view-answers go to onViewClicked.
 */
public class LearnResultActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, so a second unbind sees it and throws.
   */
  private LearnResultActivity target;

  /**
   * These three are held only so unbind can remove the click listeners from the same views they
   * were set on.
   */
  private View learnHeadBackIvView;
  private View viewAnswerDetailTvView;
  private View reanswerTvView;

  @UiThread
  public LearnResultActivity_ViewBinding(LearnResultActivity target) {
    // The window's decor view is the root, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnResultActivity_ViewBinding(final LearnResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, and this description
    // string names the field and method in that message. Each of these ids must therefore exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.learn_head_back_iv, "field 'learnHeadBackIv' and method 'onViewClicked'");
    target.learnHeadBackIv = Utils.castView(view, R.id.learn_head_back_iv, "field 'learnHeadBackIv'", ImageView.class);
    learnHeadBackIvView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset post runs, so a double
    // tap calls onViewClicked once. All three listeners call the same method, so the activity can
    // tell them apart only by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are looked up and cast in one call. A view of another type fails
    // with the named field in the message.
    target.learnHeadTitleTv = Utils.findRequiredViewAsType(source, R.id.learn_head_title_tv, "field 'learnHeadTitleTv'", TextView.class);
    target.learnHeadMoreIv = Utils.findRequiredViewAsType(source, R.id.learn_head_more_iv, "field 'learnHeadMoreIv'", ImageView.class);
    target.learnHeadRl = Utils.findRequiredViewAsType(source, R.id.learn_head_rl, "field 'learnHeadRl'", RelativeLayout.class);
    target.answerRightTipTv = Utils.findRequiredViewAsType(source, R.id.answer_right_tip_tv, "field 'answerRightTipTv'", TextView.class);
    target.answerRightTv = Utils.findRequiredViewAsType(source, R.id.answer_right_tv, "field 'answerRightTv'", TextView.class);
    target.answerWrongTipTv = Utils.findRequiredViewAsType(source, R.id.answer_wrong_tip_tv, "field 'answerWrongTipTv'", TextView.class);
    target.answerWrongTv = Utils.findRequiredViewAsType(source, R.id.answer_wrong_tv, "field 'answerWrongTv'", TextView.class);
    target.learnResultListRv = Utils.findRequiredViewAsType(source, R.id.learn_result_list_rv, "field 'learnResultListRv'", RecyclerView.class);
    target.bottomOptionsLl = Utils.findRequiredViewAsType(source, R.id.bottom_options_ll, "field 'bottomOptionsLl'", LinearLayout.class);
    target.totalQuestionCountTv = Utils.findRequiredViewAsType(source, R.id.total_question_count_tv, "field 'totalQuestionCountTv'", TextView.class);
    target.rightRateTv = Utils.findRequiredViewAsType(source, R.id.right_rate_tv, "field 'rightRateTv'", TextView.class);
    target.learnGetScoreTv = Utils.findRequiredViewAsType(source, R.id.learn_get_score_tv, "field 'learnGetScoreTv'", TextView.class);
    target.learnGetScoreTipTv = Utils.findRequiredViewAsType(source, R.id.learn_get_score_tip_tv, "field 'learnGetScoreTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_answer_detail_tv, "field 'viewAnswerDetailTv' and method 'onViewClicked'");
    target.viewAnswerDetailTv = Utils.castView(view, R.id.view_answer_detail_tv, "field 'viewAnswerDetailTv'", TextView.class);
    viewAnswerDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reanswer_tv, "field 'reanswerTv' and method 'onViewClicked'");
    target.reanswerTv = Utils.castView(view, R.id.reanswer_tv, "field 'reanswerTv'", TextView.class);
    reanswerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.learnBottomOptionsLl = Utils.findRequiredViewAsType(source, R.id.learn_bottom_options_ll, "field 'learnBottomOptionsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // redoing the work.
    this.target = null;

    // After the fields are nulled, the activity no longer holds these views, and any later use of
    // them fails with a NullPointerException.
    target.learnHeadBackIv = null;
    target.learnHeadTitleTv = null;
    target.learnHeadMoreIv = null;
    target.learnHeadRl = null;
    target.answerRightTipTv = null;
    target.answerRightTv = null;
    target.answerWrongTipTv = null;
    target.answerWrongTv = null;
    target.learnResultListRv = null;
    target.bottomOptionsLl = null;
    target.totalQuestionCountTv = null;
    target.rightRateTv = null;
    target.learnGetScoreTv = null;
    target.learnGetScoreTipTv = null;
    target.viewAnswerDetailTv = null;
    target.reanswerTv = null;
    target.learnBottomOptionsLl = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    learnHeadBackIvView.setOnClickListener(null);
    learnHeadBackIvView = null;
    viewAnswerDetailTvView.setOnClickListener(null);
    viewAnswerDetailTvView = null;
    reanswerTvView.setOnClickListener(null);
    reanswerTvView = null;
  }
}
