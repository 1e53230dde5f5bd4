/*
 * Binds SearchResultActivity's annotated fields to their views, connects the two clickable views
 * to onViewClicked, and undoes all of it in unbind. The two-argument constructor looks views up
 * under a given root; the one-argument form uses the activity's decor view. The clickable views
 * are also kept in fields so unbind can remove their listeners.
 */
package com.fenvoza.railway.app.module.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept only so unbind can clear its click listener; the next field serves the same purpose.
   */
  private View view7f090140;

  private View view7f09031a;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field when the id is missing or the view has
   * another type, so the layout must contain every bound id.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view7f090140 = view;
    // The debouncing listener filters clicks that come in quick succession and passes the rest to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.searchResultKeywordEt = Utils.findRequiredViewAsType(source, R.id.search_result_keyword_et, "field 'searchResultKeywordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_result_submit_iv, "field 'searchResultSubmitIv' and method 'onViewClicked'");
    target.searchResultSubmitIv = Utils.castView(view, R.id.search_result_submit_iv, "field 'searchResultSubmitIv'", ImageView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchResultRv'", RecyclerView.class);
    target.searchResultPtr = Utils.findRequiredViewAsType(source, R.id.search_result_ptr, "field 'searchResultPtr'", PtrClassicFrameLayout.class);
    target.noResourceIv = Utils.findRequiredViewAsType(source, R.id.no_resource_iv, "field 'noResourceIv'", ImageView.class);
    target.noResourceTv = Utils.findRequiredViewAsType(source, R.id.no_resource_tv, "field 'noResourceTv'", TextView.class);
  }

  /**
   * Can run only once: target is cleared first, so a second call throws. The activity's view
   * fields are nulled and both listeners removed, so the views no longer reach the activity
   * through their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.searchResultKeywordEt = null;
    target.searchResultSubmitIv = null;
    target.searchResultRv = null;
    target.searchResultPtr = null;
    target.noResourceIv = null;
    target.noResourceTv = null;

    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
  }
}
