/*
 * Binds the views of a WantBrokeActivity layout to the activity's fields and sends clicks on five
 * of those views to the activity's one onViewClicked method, using Butter Knife's Utils lookups.
 * All lookups and listener setup happen in the constructor, so the layout must already be in place
 * when it runs. unbind reverses the work: it nulls the activity's fields and removes every
 * listener, and it may be called only once.
 */
package com.fenvoza.railway.app.module.firstline.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class WantBrokeActivity_ViewBinding implements Unbinder {
  private WantBrokeActivity target;

  /**
   * This and the four View fields below hold the clickable views only so that unbind can detach
   * their listeners, including the add-resource view, which has no field on the activity.
   */
  private View view7f09036a;

  private View view7f09036b;

  private View view7f090417;

  private View view7f090414;

  private View view7f090411;

  @UiThread
  public WantBrokeActivity_ViewBinding(WantBrokeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be attached,
    // or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantBrokeActivity_ViewBinding(final WantBrokeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.text_head_back_iv, "field 'textHeadBackIv' and method 'onViewClicked'");
    target.textHeadBackIv = Utils.castView(view, R.id.text_head_back_iv, "field 'textHeadBackIv'", ImageView.class);
    view7f09036a = view;
    // Butter Knife's debouncing listener drops a rapid repeat click, so a double tap does not run
    // the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which gets the clicked view in p0 and must
        // tell the views apart from it.
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitleTv = Utils.findRequiredViewAsType(source, R.id.text_head_title_tv, "field 'textHeadTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_head_cancel_tv, "field 'textHeadCancelTv' and method 'onViewClicked'");
    target.textHeadCancelTv = Utils.castView(view, R.id.text_head_cancel_tv, "field 'textHeadCancelTv'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wantBrokeTitleEt = Utils.findRequiredViewAsType(source, R.id.want_broke_title_et, "field 'wantBrokeTitleEt'", EditText.class);
    target.wantBrokeContentEt = Utils.findRequiredViewAsType(source, R.id.want_broke_content_et, "field 'wantBrokeContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.want_broke_submit_tv, "field 'wantBrokeSubmitTv' and method 'onViewClicked'");
    target.wantBrokeSubmitTv = Utils.castView(view, R.id.want_broke_submit_tv, "field 'wantBrokeSubmitTv'", TextView.class);
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_broke_resource_iv, "field 'wantBrokeResourceIv' and method 'onViewClicked'");
    target.wantBrokeResourceIv = Utils.castView(view, R.id.want_broke_resource_iv, "field 'wantBrokeResourceIv'", ImageView.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wantBrokeResourceLl = Utils.findRequiredViewAsType(source, R.id.want_broke_resource_ll, "field 'wantBrokeResourceLl'", LinearLayout.class);
    target.wantBrokeResourceIconIv = Utils.findRequiredViewAsType(source, R.id.want_broke_resource_icon_iv, "field 'wantBrokeResourceIconIv'", ImageView.class);
    target.wantBrokeResourceRl = Utils.findRequiredViewAsType(source, R.id.want_broke_resource_rl, "field 'wantBrokeResourceRl'", RelativeLayout.class);
    // This view is bound for its click only and is not stored on the activity, so view7f090411 is
    // the sole reference to it here.
    view = Utils.findRequiredView(source, R.id.want_broke_add_resource_iv, "method 'onViewClicked'");
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling the field makes a second unbind throw instead of running
    // twice.
    WantBrokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHeadBackIv = null;
    target.textHeadTitleTv = null;
    target.textHeadCancelTv = null;
    target.wantBrokeTitleEt = null;
    target.wantBrokeContentEt = null;
    target.wantBrokeSubmitTv = null;
    target.wantBrokeResourceIv = null;
    target.wantBrokeResourceLl = null;
    target.wantBrokeResourceIconIv = null;
    target.wantBrokeResourceRl = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from a view
    // that may outlive this binding.
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
  }
}
