/*
 * Binds the four child views of one question-option row into a QuestionAdapter.ViewHodler and
 * later detaches them. The constructor looks up each view by id in the row's root view and stores
 * it in the holder's field. unbind clears those fields and the stored target, so it works once per
 * binding, and a second call throws.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class QuestionAdapter$ViewHodler_ViewBinding implements Unbinder {
  private QuestionAdapter.ViewHodler target;

  @UiThread
  public QuestionAdapter$ViewHodler_ViewBinding(QuestionAdapter.ViewHodler target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout with the stated view class, or the
    // binding fails with an error that names the quoted field.
    target.ivLvOnlineQuestion = Utils.findRequiredViewAsType(source, R.id.iv_lv_online_question, "field 'ivLvOnlineQuestion'", ImageView.class);
    target.tvLvOnlineQuestionTag = Utils.findRequiredViewAsType(source, R.id.tv_lv_online_question_tag, "field 'tvLvOnlineQuestionTag'", TextView.class);
    target.tvLvOnlineQuestionOption = Utils.findRequiredViewAsType(source, R.id.tv_lv_online_question_option, "field 'tvLvOnlineQuestionOption'", TextView.class);
    target.linLvOnlineQuestion = Utils.findRequiredViewAsType(source, R.id.lin_lv_online_question, "field 'linLvOnlineQuestion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAdapter.ViewHodler target = this.target;
    // Because target is nulled right below, a repeated unbind stops here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLvOnlineQuestion = null;
    target.tvLvOnlineQuestionTag = null;
    target.tvLvOnlineQuestionOption = null;
    target.linLvOnlineQuestion = null;
  }
}
