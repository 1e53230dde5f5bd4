/*
 * Binds the views of a SeniorManagerDetailActivity to its fields and sends clicks on the back,
 * more and video image views to the activity's onClick. The two-argument constructor does all the
 * work. It looks up each view by resource ID under a root view, checks the view's type and stores
 * it on the activity, and it also keeps the three clickable views here. unbind undoes this once:
 * it clears the activity's fields and removes the click listeners from the kept views.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.action.web.CustomActionWebView;
import com.fenvoza.railway.app.R;

public class SeniorManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private SeniorManagerDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been cleared; the two fields below work the same way.
   */
  private View headBackView;

  private View headMoreView;

  private View seniorManagerDetailVideoView;

  @UiThread
  public SeniorManagerDetailActivity_ViewBinding(SeniorManagerDetailActivity target) {
    // Uses the window's decor view as the root, so each bound ID must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeniorManagerDetailActivity_ViewBinding(final SeniorManagerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the ID is not found. The description string names both the field and the click
    // method, and appears in that error.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onClick'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    headBackView = view;
    // A debouncing listener drops rapid repeat taps. All three clickable views forward to the same
    // onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_more_iv, "field 'headMoreIv' and method 'onClick'");
    target.headMoreIv = Utils.castView(view, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    headMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seniorManagerDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.senior_manager_detail_title_tv, "field 'seniorManagerDetailTitleTv'", TextView.class);
    target.seniorManagerDetailAuthorTv = Utils.findRequiredViewAsType(source, R.id.senior_manager_detail_author_tv, "field 'seniorManagerDetailAuthorTv'", TextView.class);
    target.seniorManagerDetailPublishdateTv = Utils.findRequiredViewAsType(source, R.id.senior_manager_detail_publishdate_tv, "field 'seniorManagerDetailPublishdateTv'", TextView.class);
    target.seniorManagerDetailContentWb = Utils.findRequiredViewAsType(source, R.id.senior_manager_detail_content_wb, "field 'seniorManagerDetailContentWb'", CustomActionWebView.class);
    target.llTopBackground = Utils.findRequiredViewAsType(source, R.id.ll_top_background, "field 'llTopBackground'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.senior_manager_detail_video_iv, "field 'seniorManagerDetailVideoIv' and method 'onClick'");
    target.seniorManagerDetailVideoIv = Utils.castView(view, R.id.senior_manager_detail_video_iv, "field 'seniorManagerDetailVideoIv'", ImageView.class);
    seniorManagerDetailVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorManagerDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.seniorManagerDetailTitleTv = null;
    target.seniorManagerDetailAuthorTv = null;
    target.seniorManagerDetailPublishdateTv = null;
    target.seniorManagerDetailContentWb = null;
    target.llTopBackground = null;
    target.seniorManagerDetailVideoIv = null;

    // Detaching the listener breaks the link from the view back to the activity through the
    // anonymous listener, which captures target.
    headBackView.setOnClickListener(null);
    headBackView = null;
    headMoreView.setOnClickListener(null);
    headMoreView = null;
    seniorManagerDetailVideoView.setOnClickListener(null);
    seniorManagerDetailVideoView = null;
  }
}
