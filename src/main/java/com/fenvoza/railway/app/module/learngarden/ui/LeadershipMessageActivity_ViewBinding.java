/*
 * Connects a LeadershipMessageActivity to its layout with Butter Knife. The constructor finds the
 * header views, the message RecyclerView and the pull-to-refresh layout by id, stores them in the
 * activity's fields, and routes back-button clicks through a debouncing listener to onViewClicked.
 * unbind clears those fields and the listener and may be called only once.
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

public class LeadershipMessageActivity_ViewBinding implements Unbinder {
  private LeadershipMessageActivity target;

  /**
   * Back button view, kept so unbind can remove its listener, which holds the activity.
   */
  private View view2131296576;

  @UiThread
  public LeadershipMessageActivity_ViewBinding(LeadershipMessageActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadershipMessageActivity_ViewBinding(final LeadershipMessageActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method for the error raised when head_back_iv is missing.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.leadershipMessageRv = Utils.findRequiredViewAsType(source, R.id.leadership_message_rv, "field 'leadershipMessageRv'", RecyclerView.class);
    target.leadershipMessagePtr = Utils.findRequiredViewAsType(source, R.id.leadership_message_ptr, "field 'leadershipMessagePtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadershipMessageActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.leadershipMessageRv = null;
    target.leadershipMessagePtr = null;

    // Removing the listener drops the view's reference to the captured activity.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
