/*
 * Fills the five view fields of QuestionView by resource id and clears them again on unbind. The
 * one-argument constructor searches inside the target view itself.
 */
package com.fenvoza.railway.app.module.learngarden.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class QuestionView_ViewBinding implements Unbinder {
  private QuestionView target;

  @UiThread
  public QuestionView_ViewBinding(QuestionView target) {
    this(target, target);
  }

  @UiThread
  public QuestionView_ViewBinding(QuestionView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is absent or the view found
    // has another type.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lvQuestion'", RecyclerView.class);
    target.tvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'tvQuestionAnswer'", TextView.class);
    target.tvQuestionUseranswer = Utils.findRequiredViewAsType(source, R.id.tv_question_useranswer, "field 'tvQuestionUseranswer'", TextView.class);
    target.linQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.lin_question_answer, "field 'linQuestionAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionView target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.lvQuestion = null;
    target.tvQuestionAnswer = null;
    target.tvQuestionUseranswer = null;
    target.linQuestionAnswer = null;
  }
}
