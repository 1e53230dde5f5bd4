/*
 * Attaches each of the eight view fields of a HotNewsAdapter.ItemHolder to the view with the
 * matching id under one row's root view, and later clears them. The constructor fills every field
 * at once, so the holder can use all of them as soon as it is bound. unbind nulls the holder's
 * fields and drops the stored holder, and it may run only once for each binding.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class HotNewsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, and that is how a second unbind call
   * is detected.
   */
  private HotNewsAdapter.ItemHolder target;

  @UiThread
  public HotNewsAdapter$ItemHolder_ViewBinding(HotNewsAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the given class;
    // otherwise it fails, and the quoted field name identifies which binding broke.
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
    // Copied to a local before the field is cleared, so the holder's fields can still be nulled
    // below; a repeated call finds null and throws instead of silently doing nothing.
    HotNewsAdapter.ItemHolder target = this.target;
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
