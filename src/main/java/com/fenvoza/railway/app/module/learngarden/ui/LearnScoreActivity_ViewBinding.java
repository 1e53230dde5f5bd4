/*
 * Connects LearnScoreActivity's annotated fields to the views of its layout and sends clicks on
 * the back icon to the activity's onViewClicked. The constructor fills the fields from a root view
 * and also keeps the back icon here, so unbind can remove its listener. unbind then clears every
 * field, and it may run only once.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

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

/**
 * Binds the credit screen's header, total and list; back goes to onViewClicked.
 */
public class LearnScoreActivity_ViewBinding implements Unbinder {
  private LearnScoreActivity target;

  private View blueHeadBackIvView;

  @UiThread
  public LearnScoreActivity_ViewBinding(LearnScoreActivity target) {
    // The decor view is the root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnScoreActivity_ViewBinding(final LearnScoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.blue_head_back_iv, "field 'blueHeadBackIv' and method 'onViewClicked'");
    target.blueHeadBackIv = Utils.castView(view, R.id.blue_head_back_iv, "field 'blueHeadBackIv'", ImageView.class);
    blueHeadBackIvView = view;
    // The debouncing listener drops repeat taps until its reset post runs, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.blueHeadTitleTv = Utils.findRequiredViewAsType(source, R.id.blue_head_title_tv, "field 'blueHeadTitleTv'", TextView.class);
    target.myScoreTv = Utils.findRequiredViewAsType(source, R.id.my_score_tv, "field 'myScoreTv'", TextView.class);
    target.myScoreTipTv = Utils.findRequiredViewAsType(source, R.id.my_score_tip_tv, "field 'myScoreTipTv'", TextView.class);
    target.learnScoreRecordRv = Utils.findRequiredViewAsType(source, R.id.learn_score_record_rv, "field 'learnScoreRecordRv'", RecyclerView.class);
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.learnScoreRecordPtr = Utils.findRequiredViewAsType(source, R.id.learn_score_record_ptr, "field 'learnScoreRecordPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnScoreActivity target = this.target;
    // target doubles as the bound flag: once it is null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blueHeadBackIv = null;
    target.blueHeadTitleTv = null;
    target.myScoreTv = null;
    target.myScoreTipTv = null;
    target.learnScoreRecordRv = null;
    target.learnScoreRecordPtr = null;

    // Removing the listener stops the view from holding this binding and, through it, the
    // activity.
    blueHeadBackIvView.setOnClickListener(null);
    blueHeadBackIvView = null;
  }
}
