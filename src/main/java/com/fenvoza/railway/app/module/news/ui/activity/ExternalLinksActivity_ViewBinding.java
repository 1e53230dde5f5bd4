/*
 * Links ExternalLinksActivity's header views and WebView by id inside a source view, which is the
 * decor view when only the activity is given, and sends clicks on the back view to onViewClicked
 * through a debouncing listener. unbind sets those fields to null and removes the back listener;
 * calling it after the bindings are cleared throws IllegalStateException.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class ExternalLinksActivity_ViewBinding implements Unbinder {
  private ExternalLinksActivity target;

  /**
   * Only the back view gets a click listener, so it is the only view kept for unbind to clear.
   */
  private View headBackIvView;

  @UiThread
  public ExternalLinksActivity_ViewBinding(ExternalLinksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalLinksActivity_ViewBinding(final ExternalLinksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    headBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    // headMoreIv is bound without a click listener, so taps on it do nothing here.
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.newsExternallinksWb = Utils.findRequiredViewAsType(source, R.id.news_externallinks_wb, "field 'newsExternallinksWb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalLinksActivity target = this.target;
    // target is null after the first unbind, which makes a repeated call fail right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.newsExternallinksWb = null;

    // Clearing the listener removes the back view's reference to the activity held through the
    // anonymous listener.
    headBackIvView.setOnClickListener(null);
    headBackIvView = null;
  }
}
