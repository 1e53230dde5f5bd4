/*
 * Binds the eight views of one search-result row to the matching fields of
 * SearchResultAdapter.ItemHolder, and later clears them. The constructor looks each view up by id
 * in the row's root view. unbind() nulls the same fields and drops the holder reference, so it can
 * run only once per binding.
 */
package com.fenvoza.railway.app.module.search.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class SearchResultAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.ItemHolder target;

  @UiThread
  public SearchResultAdapter$ItemHolder_ViewBinding(SearchResultAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is absent from the layout or has a different
    // widget type, so a layout change that renames or retypes any of these views fails here, when
    // the row is created.
    target.newslistItemCoverIv = Utils.findRequiredViewAsType(source, R.id.newslist_item_cover_iv, "field 'newslistItemCoverIv'", ImageView.class);
    target.newslistItemTitleTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_title_tv, "field 'newslistItemTitleTv'", TextView.class);
    target.newslistItemSourceTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_source_tv, "field 'newslistItemSourceTv'", TextView.class);
    target.newslistItemAuthorTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_author_tv, "field 'newslistItemAuthorTv'", TextView.class);
    target.newslistItemCommentTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_comment_tv, "field 'newslistItemCommentTv'", TextView.class);
    target.newslistItemRecommendTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_recommend_tv, "field 'newslistItemRecommendTv'", TextView.class);
    target.newslistItemPublishdateTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_publishdate_tv, "field 'newslistItemPublishdateTv'", TextView.class);
    target.newslistItemContentRl = Utils.findRequiredViewAsType(source, R.id.newslist_item_content_rl, "field 'newslistItemContentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.ItemHolder target = this.target;
    // target is set to null just below, so a second unbind() call on the same binding lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newslistItemCoverIv = null;
    target.newslistItemTitleTv = null;
    target.newslistItemSourceTv = null;
    target.newslistItemAuthorTv = null;
    target.newslistItemCommentTv = null;
    target.newslistItemRecommendTv = null;
    target.newslistItemPublishdateTv = null;
    target.newslistItemContentRl = null;
  }
}
