/*
 * Lists video news items and lays out each row in one of two ways, depending on whether the item
 * has a logo file. onCreateViewHolder inflates the row, and its holder binds the views and listens
 * for clicks on the whole row. onBindViewHolder picks the layout, loads the logo with Glide when
 * one is present, and fills in the title, comment count, praise count and publish date. A click
 * opens VideoDetailActivity for the clicked item, passing its id as the "id" extra. The adapter
 * reads the list it was given by reference and keeps no selection state.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.module.mediacenter.ui.activity.VideoDetailActivity;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<NewsListDataBean> mList;
    LayoutInflater inflater;

    public VideoListAdapter(List<NewsListDataBean> mList, Context mContext){
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_video, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ItemHolder holder = (ItemHolder) vh;
        // Keeps this holder out of the recycled pool, so scrolling inflates new rows instead of
        // reusing this one.
        holder.setIsRecyclable(false);

        // With no logo, the source name goes into the author text and the source text is made
        // INVISIBLE, so it still takes up its space. With a logo, the icon area and source text
        // are shown and the author text is removed.
        if (TextUtils.isEmpty(mList.get(position).getLogofile())){
            holder.videoItemIconRl.setVisibility(View.GONE);
            holder.videoItemAuthorTv.setVisibility(View.VISIBLE);
            holder.videoItemSourceTv.setVisibility(View.INVISIBLE);

            String source = mList.get(position).getSource();
            // An empty or null source hides the author text completely instead of showing an empty
            // label.
            if (TextUtils.isEmpty(source)){
                holder.videoItemAuthorTv.setVisibility(View.GONE);
            } else {
                holder.videoItemAuthorTv.setText(""+ source);
                holder.videoItemAuthorTv.setVisibility(View.VISIBLE);
            }

            // Padding is in pixels: no indent in this branch, against a 30 px left indent in the
            // logo branch.
            holder.videoItemContentRl.setPadding(0,0,0,0);
            // The title is capped at two lines but may take only one; the logo branch uses
            // setLines(2), which fixes the height at exactly two lines.
            holder.videoItemTitleTv.setMaxLines(2);
        } else {
            holder.videoItemIconRl.setVisibility(View.VISIBLE);
            holder.videoItemAuthorTv.setVisibility(View.GONE);
            holder.videoItemSourceTv.setVisibility(View.VISIBLE);
            String logoSource = mList.get(position).getSource();
            // An empty or null source shows as empty text.
            holder.videoItemSourceTv.setText(TextUtils.isEmpty(logoSource) ? "" : logoSource);
            // Glide loads the logo file into the cover image using the app-wide shared request
            // options.
            Glide.with(mContext).load(mList.get(position).getLogofile())
                    .apply(AppContext.glideOptions).into(holder.videoItemCoverIv);

            holder.videoItemContentRl.setPadding(30,0,0,0);
            holder.videoItemTitleTv.setLines(2);
        }


        // Concatenating with "" turns the numeric counts into text, and any null field into the
        // text "null".
        holder.videoItemTitleTv.setText(""+ mList.get(position).getTitle());
        holder.videoItemCommentTv.setText(""+ mList.get(position).getCommentnum());
        holder.videoItemRecommendTv.setText(""+ mList.get(position).getPraisenum());
        holder.videoItemPublishdateTv.setText(""+ mList.get(position).getPublishdate());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.video_item_cover_iv)
        ImageView videoItemCoverIv;
        @BindView(R.id.video_item_icon_rl)
        RelativeLayout videoItemIconRl;
        @BindView(R.id.video_item_title_tv)
        TextView videoItemTitleTv;
        @BindView(R.id.video_item_source_tv)
        TextView videoItemSourceTv;
        @BindView(R.id.video_item_author_tv)
        TextView videoItemAuthorTv;
        @BindView(R.id.video_item_comment_tv)
        TextView videoItemCommentTv;
        @BindView(R.id.video_item_recommend_tv)
        TextView videoItemRecommendTv;
        @BindView(R.id.video_item_publishdate_tv)
        TextView videoItemPublishdateTv;
        @BindView(R.id.video_item_option_ll)
        LinearLayout videoItemOptionLl;
        @BindView(R.id.video_item_content_rl)
        RelativeLayout videoItemContentRl;
        @BindView(R.id.new_list_line)
        View newListLine;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read once, so the check and the list lookup use the same index; a
            // row being removed or awaiting an update has NO_POSITION and the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The item's id travels as the "id" extra for VideoDetailActivity to read; mContext
            // must be able to start activities.
            mContext.startActivity(new Intent(mContext, VideoDetailActivity.class)
                    .putExtra("id", mList.get(position).getId()));
        }
    }
}
