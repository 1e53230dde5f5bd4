/*
 * Looks up the eight views of a news list row in the given root view and stores them in a
 * NewsListAdapter.ItemHolder; unbind sets the same fields back to null. All lookups happen in the
 * constructor. After unbind, target is null and a second call throws IllegalStateException.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class NewsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ItemHolder target;

  @UiThread
  public NewsListAdapter$ItemHolder_ViewBinding(NewsListAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // stated class; the quoted text names the field in that error.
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
    // The holder is copied to a local first, so its fields can still be cleared after this.target
    // is set to null.
    NewsListAdapter.ItemHolder target = this.target;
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
