/*
 * Fills the view fields of a BrokeListAdapter.ItemHolder from one list-row view and clears them
 * again on unbind. ButterKnife.bind(this, itemView) in the holder's constructor resolves to this
 * binding. No click listeners are attached, so target is the only state it keeps.
 */
package com.fenvoza.railway.app.module.firstline.ui.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class BrokeListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private BrokeListAdapter.ItemHolder target;

  @UiThread
  public BrokeListAdapter$ItemHolder_ViewBinding(BrokeListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup searches only the row's own view tree, source. A missing id or a view of the
    // wrong class throws, so the row layout and the holder's field types must match.
    target.brokeAvatarIv = Utils.findRequiredViewAsType(source, R.id.broke_avatar_iv, "field 'brokeAvatarIv'", CircleImageView.class);
    target.brokeStationTv = Utils.findRequiredViewAsType(source, R.id.broke_station_tv, "field 'brokeStationTv'", TextView.class);
    target.brokeTopLl = Utils.findRequiredViewAsType(source, R.id.broke_top_ll, "field 'brokeTopLl'", LinearLayout.class);
    target.newslistItemCoverIv = Utils.findRequiredViewAsType(source, R.id.newslist_item_cover_iv, "field 'newslistItemCoverIv'", ImageView.class);
    target.newslistItemTitleTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_title_tv, "field 'newslistItemTitleTv'", TextView.class);
    target.newslistItemSourceTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_source_tv, "field 'newslistItemSourceTv'", TextView.class);
    target.newslistItemAuthorTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_author_tv, "field 'newslistItemAuthorTv'", TextView.class);
    target.newslistItemCommentTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_comment_tv, "field 'newslistItemCommentTv'", TextView.class);
    target.newslistItemRecommendTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_recommend_tv, "field 'newslistItemRecommendTv'", TextView.class);
    target.newslistItemPublishdateTv = Utils.findRequiredViewAsType(source, R.id.newslist_item_publishdate_tv, "field 'newslistItemPublishdateTv'", TextView.class);
    target.newListOptionLl = Utils.findRequiredViewAsType(source, R.id.new_list_option_ll, "field 'newListOptionLl'", LinearLayout.class);
    target.brokeStatusTv = Utils.findRequiredViewAsType(source, R.id.broke_status_tv, "field 'brokeStatusTv'", TextView.class);
    target.brokeReEditTv = Utils.findRequiredViewAsType(source, R.id.broke_re_edit_tv, "field 'brokeReEditTv'", TextView.class);
    target.brokeTimeTv = Utils.findRequiredViewAsType(source, R.id.broke_time_tv, "field 'brokeTimeTv'", TextView.class);
    target.brokeListOptionLl = Utils.findRequiredViewAsType(source, R.id.broke_list_option_ll, "field 'brokeListOptionLl'", LinearLayout.class);
    target.newslistItemContentRl = Utils.findRequiredViewAsType(source, R.id.newslist_item_content_rl, "field 'newslistItemContentRl'", RelativeLayout.class);
    // newListLine and brokeDivid are typed as plain View, so they are looked up without a class
    // cast.
    target.newListLine = Utils.findRequiredView(source, R.id.new_list_line, "field 'newListLine'");
    target.goodMsgIv = Utils.findRequiredViewAsType(source, R.id.good_msg_iv, "field 'goodMsgIv'", ImageView.class);
    target.brokeDivid = Utils.findRequiredView(source, R.id.broke_divid, "field 'brokeDivid'");
  }

  /**
   * Nulls all nineteen fields that the constructor set. Calling it a second time throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BrokeListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokeAvatarIv = null;
    target.brokeStationTv = null;
    target.brokeTopLl = null;
    target.newslistItemCoverIv = null;
    target.newslistItemTitleTv = null;
    target.newslistItemSourceTv = null;
    target.newslistItemAuthorTv = null;
    target.newslistItemCommentTv = null;
    target.newslistItemRecommendTv = null;
    target.newslistItemPublishdateTv = null;
    target.newListOptionLl = null;
    target.brokeStatusTv = null;
    target.brokeReEditTv = null;
    target.brokeTimeTv = null;
    target.brokeListOptionLl = null;
    target.newslistItemContentRl = null;
    target.newListLine = null;
    target.goodMsgIv = null;
    target.brokeDivid = null;
  }
}
