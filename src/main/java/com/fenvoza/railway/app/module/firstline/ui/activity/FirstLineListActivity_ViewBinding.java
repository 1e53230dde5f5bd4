/*
 * Connects a FirstLineListActivity to its layout views through ButterKnife. The constructor looks
 * up seven required views and assigns them to the activity's fields. Three of them, the back
 * button, the "want to broke" row and the "my broke" text, get a debouncing click listener that
 * forwards to onViewClicked, and are also kept here. unbind clears the fields and removes those
 * listeners, and must run only once.
 */
package com.fenvoza.railway.app.module.firstline.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class FirstLineListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A later unbind call checks this to detect a repeat.
   */
  private FirstLineListActivity target;

  /**
   * This and the next two fields hold only the clickable views, so their listeners can be removed
   * in unbind.
   */
  private View view7f090140;

  private View view7f090419;

  private View view7f090256;

  /**
   * Searches the window's decor view, so it needs the activity's content view to be set already.
   */
  @UiThread
  public FirstLineListActivity_ViewBinding(FirstLineListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLineListActivity_ViewBinding(final FirstLineListActivity target, View source) {
    this.target = target;

    View view;
    // The same view object is cast for the field, given the listener and stored for unbind. The
    // description string only labels the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    // headMoreIv gets no listener here. The activity itself hides it in initViews.
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.want_to_broke_ll, "field 'wantToBrokeLl' and method 'onViewClicked'");
    target.wantToBrokeLl = Utils.castView(view, R.id.want_to_broke_ll, "field 'wantToBrokeLl'", LinearLayout.class);
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_broke_tv, "field 'myBrokeTv' and method 'onViewClicked'");
    target.myBrokeTv = Utils.castView(view, R.id.my_broke_tv, "field 'myBrokeTv'", TextView.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstLineListRv = Utils.findRequiredViewAsType(source, R.id.first_line_list_rv, "field 'firstLineListRv'", RecyclerView.class);
    // The refresh frame is cast to PtrClassicFrameLayout, the type the activity uses for refresh
    // and load-more calls.
    target.firstLinePtr = Utils.findRequiredViewAsType(source, R.id.first_line_ptr, "field 'firstLinePtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLineListActivity target = this.target;
    // Fails fast on a second call instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.wantToBrokeLl = null;
    target.myBrokeTv = null;
    target.firstLineListRv = null;
    target.firstLinePtr = null;

    // Removing each listener drops its captured reference to the activity, as well as the view
    // references.
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
  }
}
