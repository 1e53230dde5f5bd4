/*
 * Binds MyBrokeListActivity's annotated fields to views found under a root view and routes clicks
 * on three of them to onViewClicked. The constructor looks up each id as a required view and casts
 * it to the field's type. The three clickable views are also kept here, so that unbind can null
 * the activity's fields and remove those listeners.
 */
package com.fenvoza.railway.app.module.firstline.ui.activity;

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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class MyBrokeListActivity_ViewBinding implements Unbinder {
  private MyBrokeListActivity target;

  /**
   * These are held only so that unbind can remove their click listeners.
   */
  private View headBackClickView;
  private View wantToBrokeClickView;
  private View myBrokeClickView;

  @UiThread
  public MyBrokeListActivity_ViewBinding(MyBrokeListActivity target) {
    // The one-argument form uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrokeListActivity_ViewBinding(final MyBrokeListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it is used in the failure message
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    headBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.want_to_broke_ll, "field 'wantToBrokeLl' and method 'onViewClicked'");
    target.wantToBrokeLl = Utils.castView(view, R.id.want_to_broke_ll, "field 'wantToBrokeLl'", LinearLayout.class);
    wantToBrokeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_broke_tv, "field 'myBrokeTv' and method 'onViewClicked'");
    target.myBrokeTv = Utils.castView(view, R.id.my_broke_tv, "field 'myBrokeTv'", TextView.class);
    myBrokeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstLineListRv = Utils.findRequiredViewAsType(source, R.id.first_line_list_rv, "field 'firstLineListRv'", RecyclerView.class);
    target.firstLinePtr = Utils.findRequiredViewAsType(source, R.id.first_line_ptr, "field 'firstLinePtr'", PtrClassicFrameLayout.class);
    target.firstLineTopRl = Utils.findRequiredViewAsType(source, R.id.first_line_top_rl, "field 'firstLineTopRl'", RelativeLayout.class);
    // This field is a plain View, so it needs no cast.
    target.firstLineTopLine = Utils.findRequiredView(source, R.id.first_line_top_line, "field 'firstLineTopLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrokeListActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures any later call hits the check above.
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.wantToBrokeLl = null;
    target.myBrokeTv = null;
    target.firstLineListRv = null;
    target.firstLinePtr = null;
    target.firstLineTopRl = null;
    target.firstLineTopLine = null;

    // Removing the listeners drops the views' references to the activity.
    headBackClickView.setOnClickListener(null);
    headBackClickView = null;
    wantToBrokeClickView.setOnClickListener(null);
    wantToBrokeClickView = null;
    myBrokeClickView.setOnClickListener(null);
    myBrokeClickView = null;
  }
}
