/*
 * Connects a MyBrowseActivity to its layout by filling the activity's view fields from a source
 * view, and sends clicks on three of those views to the activity's onViewClicked. The constructor
 * looks up each required view and casts it to the field's type. It also keeps the three clickable
 * views in its own fields, so that unbind can detach their listeners later. unbind clears the
 * target first and throws if it is called again, so it can run only once per binding.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class MyBrowseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is what
   * marks the bindings as cleared.
   */
  private MyBrowseActivity target;

  /**
   * Keeps the back-button view so unbind can remove its click listener. The next two fields do the
   * same for the two row views.
   */
  private View view7f090140;

  private View view7f090069;

  private View view7f09025a;

  @UiThread
  public MyBrowseActivity_ViewBinding(MyBrowseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrowseActivity_ViewBinding(final MyBrowseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view7f090140 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.browseRecordTv = Utils.findRequiredViewAsType(source, R.id.browse_record_tv, "field 'browseRecordTv'", TextView.class);
    // Bound as a plain View with no cast, because the field needs no particular view type.
    target.browseRecordView = Utils.findRequiredView(source, R.id.browse_record_view, "field 'browseRecordView'");
    view = Utils.findRequiredView(source, R.id.browse_record_rl, "field 'browseRecordRl' and method 'onViewClicked'");
    target.browseRecordRl = Utils.castView(view, R.id.browse_record_rl, "field 'browseRecordRl'", RelativeLayout.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myMarkTv = Utils.findRequiredViewAsType(source, R.id.my_mark_tv, "field 'myMarkTv'", TextView.class);
    target.myMarkView = Utils.findRequiredView(source, R.id.my_mark_view, "field 'myMarkView'");
    view = Utils.findRequiredView(source, R.id.my_mark_rl, "field 'myMarkRl' and method 'onViewClicked'");
    target.myMarkRl = Utils.castView(view, R.id.my_mark_rl, "field 'myMarkRl'", RelativeLayout.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.browseRecordRv = Utils.findRequiredViewAsType(source, R.id.browse_record_rv, "field 'browseRecordRv'", RecyclerView.class);
    target.browseRecordPtr = Utils.findRequiredViewAsType(source, R.id.browse_record_ptr, "field 'browseRecordPtr'", PtrClassicFrameLayout.class);
    target.myMarkRv = Utils.findRequiredViewAsType(source, R.id.my_mark_rv, "field 'myMarkRv'", RecyclerView.class);
    target.myMarkPtr = Utils.findRequiredViewAsType(source, R.id.my_mark_ptr, "field 'myMarkPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call hits the
    // check above instead of running twice.
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.browseRecordTv = null;
    target.browseRecordView = null;
    target.browseRecordRl = null;
    target.myMarkTv = null;
    target.myMarkView = null;
    target.myMarkRl = null;
    target.browseRecordRv = null;
    target.browseRecordPtr = null;
    target.myMarkRv = null;
    target.myMarkPtr = null;

    // Removing each listener breaks the view's reference back to the target through the anonymous
    // listener.
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
