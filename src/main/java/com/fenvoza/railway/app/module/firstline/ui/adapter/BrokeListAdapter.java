/*
 * Shows a list of BrokeDataBean entries in a RecyclerView, one module_item_firstline_broke row for
 * each entry. onCreateViewHolder inflates a row and wraps it in an ItemHolder, whose fields
 * ButterKnife fills. onBindViewHolder then fills that row from the entry at its position: it loads
 * two images with Glide, formats the text fields and uses the entry's audit status to choose which
 * of two option bars to show. The adapter keeps the caller's list reference, so later changes to
 * that list reach the rows once the adapter is notified.
 */
package com.fenvoza.railway.app.module.firstline.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.BrokeDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BrokeListAdapter extends RecyclerView.Adapter {

    List<BrokeDataBean> mList;

    Context mContext;

    LayoutInflater inflater;


    /**
     * The context is used for the inflater, for Glide requests and for colour resources. A null
     * list is allowed, and getItemCount treats it as empty.
     */
    public BrokeListAdapter(List<BrokeDataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }


    /**
     * Inner holder for one row. ButterKnife.bind writes its package-private fields through
     * BrokeListAdapter$ItemHolder_ViewBinding.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.broke_avatar_iv)
        CircleImageView brokeAvatarIv;
        @BindView(R.id.broke_station_tv)
        TextView brokeStationTv;
        @BindView(R.id.broke_top_ll)
        LinearLayout brokeTopLl;
        @BindView(R.id.newslist_item_cover_iv)
        ImageView newslistItemCoverIv;
        @BindView(R.id.newslist_item_title_tv)
        TextView newslistItemTitleTv;
        @BindView(R.id.newslist_item_source_tv)
        TextView newslistItemSourceTv;
        @BindView(R.id.newslist_item_author_tv)
        TextView newslistItemAuthorTv;
        @BindView(R.id.newslist_item_comment_tv)
        TextView newslistItemCommentTv;
        @BindView(R.id.newslist_item_recommend_tv)
        TextView newslistItemRecommendTv;
        @BindView(R.id.newslist_item_publishdate_tv)
        TextView newslistItemPublishdateTv;
        @BindView(R.id.new_list_option_ll)
        LinearLayout newListOptionLl;
        @BindView(R.id.broke_status_tv)
        TextView brokeStatusTv;
        @BindView(R.id.broke_re_edit_tv)
        TextView brokeReEditTv;
        @BindView(R.id.broke_time_tv)
        TextView brokeTimeTv;
        @BindView(R.id.broke_list_option_ll)
        LinearLayout brokeListOptionLl;
        @BindView(R.id.newslist_item_content_rl)
        RelativeLayout newslistItemContentRl;
        @BindView(R.id.new_list_line)
        View newListLine;
        @BindView(R.id.good_msg_iv)
        ImageView goodMsgIv;
        @BindView(R.id.broke_divid)
        View brokeDivid;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout parameters are resolved.
        View view = inflater.inflate(R.layout.module_item_firstline_broke, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder instances.
        ItemHolder itemHolder = (ItemHolder) holder;

        // Marks this holder as not recyclable, so RecyclerView does not put it back into its pool
        // for reuse at another position.
        itemHolder.setIsRecyclable(false);
        itemHolder.newListLine.setVisibility(View.INVISIBLE);
        Glide.with(mContext).load(mList.get(position).getAuthorface()).apply(AppContext.glideAvatarOptions).into(itemHolder.brokeAvatarIv);

        // The name and the branch are joined with four spaces, for example A and B give "A    B".
        // A null value shows as the text null.
        itemHolder.brokeStationTv.setText(mList.get(position).getRealname() + "    " + mList.get(position).getBranchname());

        // Only the exact string "true" shows the badge. Null or any other value hides it, and
        // INVISIBLE still keeps its space in the layout.
        if ("true".equals(mList.get(position).getIsgood())) {
            itemHolder.goodMsgIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.goodMsgIv.setVisibility(View.INVISIBLE);
        }

        // The author view is removed from the layout with GONE, while the source view keeps its
        // space with INVISIBLE.
        itemHolder.newslistItemAuthorTv.setVisibility(View.GONE);
        itemHolder.newslistItemSourceTv.setVisibility(View.INVISIBLE);
        Glide.with(mContext).load(mList.get(position).getLogofile()).apply(AppContext.glideOptions).into(itemHolder.newslistItemCoverIv);
        // The left padding of 30 is in raw pixels, not dp, so its visible size depends on screen
        // density.
        itemHolder.newslistItemContentRl.setPadding(30,0,0,0);

        // Appending "" turns each value into a String, so setText never reads it as a resource id,
        // and a null value shows as the text null.
        itemHolder.newslistItemTitleTv.setText(mList.get(position).getTitle() + "");
        itemHolder.newslistItemCommentTv.setText(mList.get(position).getCommentnum() + "");
        itemHolder.newslistItemRecommendTv.setText(mList.get(position).getPraisenum() + "");
        itemHolder.newslistItemPublishdateTv.setText(mList.get(position).getPublishdate() + "");

        itemHolder.brokeTimeTv.setText(mList.get(position).getAddtime() + "");

        // Status "0" is pending review: it swaps in the review option bar, shows the pending text
        // in the c_point colour and hides the re-edit view.
        if ("0".equals(mList.get(position).getAuditstatus())) {
            itemHolder.newListOptionLl.setVisibility(View.GONE);
            itemHolder.brokeListOptionLl.setVisibility(View.VISIBLE);
            itemHolder.brokeStatusTv.setText(R.string.pending_review);
            itemHolder.brokeStatusTv.setTextColor(mContext.getResources().getColor(R.color.c_point));
            itemHolder.brokeReEditTv.setVisibility(View.INVISIBLE);
        } else if ("40".equals(mList.get(position).getAuditstatus())) {
            itemHolder.newListOptionLl.setVisibility(View.GONE);
            itemHolder.brokeListOptionLl.setVisibility(View.VISIBLE);
            itemHolder.brokeStatusTv.setText(R.string.review_return);
            itemHolder.brokeReEditTv.setVisibility(View.VISIBLE);
            itemHolder.brokeStatusTv.setTextColor(mContext.getResources().getColor(R.color.c_orange));
        } else {
            // Any other status, null included, shows the normal option bar and hides the review
            // bar. The status text and the re-edit view are left as they are.
            itemHolder.newListOptionLl.setVisibility(View.VISIBLE);
            itemHolder.brokeListOptionLl.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // With a null list this returns 0, so onBindViewHolder never runs.
        return mList != null ? mList.size() : 0;

    }


}
