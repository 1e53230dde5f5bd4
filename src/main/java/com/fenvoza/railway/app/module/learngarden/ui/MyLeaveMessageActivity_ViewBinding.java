/*
 * Connects MyLeaveMessageActivity to its layout: it finds the five views by id, stores them in the
 * activity's fields, routes back-button clicks to onViewClicked, and undoes all of this in unbind.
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

public class MyLeaveMessageActivity_ViewBinding implements Unbinder {
  private MyLeaveMessageActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener after the activity's own field
   * has been cleared.
   */
  private View headBackView;

  @UiThread
  public MyLeaveMessageActivity_ViewBinding(MyLeaveMessageActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLeaveMessageActivity_ViewBinding(final MyLeaveMessageActivity target, View source) {
    this.target = target;

    View view_;
    // Throws with the quoted description if the id is missing; the same view becomes both the
    // field and the click source.
    view_ = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view_, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    headBackView = view_;
    // The debounced listener filters out rapid repeat taps before it calls onViewClicked.
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.myLeaveMessageRv = Utils.findRequiredViewAsType(source, R.id.my_leave_message_rv, "field 'myLeaveMessageRv'", RecyclerView.class);
    target.myLeaveMessagePtr = Utils.findRequiredViewAsType(source, R.id.my_leave_message_ptr, "field 'myLeaveMessagePtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeaveMessageActivity target = this.target;
    // A second call to unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.myLeaveMessageRv = null;
    target.myLeaveMessagePtr = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
