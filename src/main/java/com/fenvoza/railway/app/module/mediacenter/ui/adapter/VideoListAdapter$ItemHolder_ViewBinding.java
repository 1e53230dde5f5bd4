/*
 * Binds VideoListAdapter.ItemHolder's eleven view fields to the views of an inflated video row,
 * and clears them again. The constructor looks each field up by id in the row's view tree. unbind
 * nulls all eleven fields and its own target, which makes a second unbind throw.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class VideoListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ItemHolder target;

  @UiThread
  public VideoListAdapter$ItemHolder_ViewBinding(VideoListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each typed lookup throws at bind time if the id is missing from the row layout or names a
    // view of another type, so layout edits and field types must change together.
    target.videoItemCoverIv = Utils.findRequiredViewAsType(source, R.id.video_item_cover_iv, "field 'videoItemCoverIv'", ImageView.class);
    target.videoItemIconRl = Utils.findRequiredViewAsType(source, R.id.video_item_icon_rl, "field 'videoItemIconRl'", RelativeLayout.class);
    target.videoItemTitleTv = Utils.findRequiredViewAsType(source, R.id.video_item_title_tv, "field 'videoItemTitleTv'", TextView.class);
    target.videoItemSourceTv = Utils.findRequiredViewAsType(source, R.id.video_item_source_tv, "field 'videoItemSourceTv'", TextView.class);
    target.videoItemAuthorTv = Utils.findRequiredViewAsType(source, R.id.video_item_author_tv, "field 'videoItemAuthorTv'", TextView.class);
    target.videoItemCommentTv = Utils.findRequiredViewAsType(source, R.id.video_item_comment_tv, "field 'videoItemCommentTv'", TextView.class);
    target.videoItemRecommendTv = Utils.findRequiredViewAsType(source, R.id.video_item_recommend_tv, "field 'videoItemRecommendTv'", TextView.class);
    target.videoItemPublishdateTv = Utils.findRequiredViewAsType(source, R.id.video_item_publishdate_tv, "field 'videoItemPublishdateTv'", TextView.class);
    target.videoItemOptionLl = Utils.findRequiredViewAsType(source, R.id.video_item_option_ll, "field 'videoItemOptionLl'", LinearLayout.class);
    target.videoItemContentRl = Utils.findRequiredViewAsType(source, R.id.video_item_content_rl, "field 'videoItemContentRl'", RelativeLayout.class);
    // The divider is looked up without a type, so any View subclass in the layout fits this field.
    target.newListLine = Utils.findRequiredView(source, R.id.new_list_line, "field 'newListLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before clearing the field lets the method null the holder's
    // fields after marking the binding as cleared.
    VideoListAdapter.ItemHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoItemCoverIv = null;
    target.videoItemIconRl = null;
    target.videoItemTitleTv = null;
    target.videoItemSourceTv = null;
    target.videoItemAuthorTv = null;
    target.videoItemCommentTv = null;
    target.videoItemRecommendTv = null;
    target.videoItemPublishdateTv = null;
    target.videoItemOptionLl = null;
    target.videoItemContentRl = null;
    target.newListLine = null;
  }
}
