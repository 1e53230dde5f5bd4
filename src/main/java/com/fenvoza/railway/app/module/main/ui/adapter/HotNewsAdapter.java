/*
 * Shows news items in a RecyclerView, one module_item_news row per NewsListDataBean, and opens
 * NewsDetailActivity for the row that is tapped. onCreateViewHolder inflates a row and ItemHolder
 * binds its views and listens for clicks on the whole row. onBindViewHolder fills the row and
 * switches between two layouts depending on whether the item has a logo file. The list given to
 * the constructor is kept by reference and read on both bind and click, so a change to it has to
 * be reported to the adapter before the next layout.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.module.news.ui.activity.NewsDetailActivity;

import java.util.List;

public class HotNewsAdapter extends RecyclerView.Adapter{

    /**
     * Used for inflation, Glide requests and starting the detail activity.
     */
    Context mContext;
    /**
     * Kept as passed in and may be null, which getItemCount treats as empty.
     */
    List<NewsListDataBean> mList;
    LayoutInflater inflater;



    public HotNewsAdapter(Context mContext, List<NewsListDataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the RecyclerView to add the view itself.
        View view =inflater.inflate(R.layout.module_item_news,parent,false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ItemHolder.
        ItemHolder itemHolder= (ItemHolder) holder;

        // A non-recyclable holder is not put back in the pool when it scrolls off screen, so a row
        // is never reused for a different item and each newly shown item gets a fresh inflate.
        itemHolder.setIsRecyclable(false);


        // A null or empty logo file selects the text-only layout: no cover, the source shown in
        // the author view, and the source view INVISIBLE so it still takes up its space.
        if (TextUtils.isEmpty(mList.get(position).getLogofile())) {
            itemHolder.newslistItemCoverIv.setVisibility(View.GONE);
            itemHolder.newslistItemAuthorTv.setVisibility(View.VISIBLE);
            itemHolder.newslistItemSourceTv.setVisibility(View.INVISIBLE);
            String author = mList.get(position).getSource();
            // With no source either, the author view is removed from the layout rather than left
            // blank.
            if (TextUtils.isEmpty(author)) {
                itemHolder.newslistItemAuthorTv.setVisibility(View.GONE);
            } else {
                itemHolder.newslistItemAuthorTv.setText("" + author);
                itemHolder.newslistItemAuthorTv.setVisibility(View.VISIBLE);
            }
            itemHolder.newslistItemContentRl.setPadding(0, 0, 0, 0);
        } else {
            // With a logo the cover is shown, the source moves to the source view and the author
            // view is removed.
            itemHolder.newslistItemCoverIv.setVisibility(View.VISIBLE);
            itemHolder.newslistItemAuthorTv.setVisibility(View.GONE);
            itemHolder.newslistItemSourceTv.setVisibility(View.VISIBLE);
            String logoSource = mList.get(position).getSource();
            // A null or empty source is shown as empty text.
            itemHolder.newslistItemSourceTv.setText(TextUtils.isEmpty(logoSource) ? "" : logoSource);
            // Glide.with(mContext) ties the image request to that context's lifecycle; the options
            // come from the shared AppContext.glideOptions.
            Glide.with(mContext).load(mList.get(position).getLogofile()).apply(AppContext.glideOptions).into(itemHolder.newslistItemCoverIv);
            // The 30 px left padding separates the text block from the cover; the text-only branch
            // resets it to 0, which matters when the same row is bound again.
            itemHolder.newslistItemContentRl.setPadding(30, 0, 0, 0);
        }
        // Concatenating with an empty string turns each value into its text form, whatever its
        // type.
        itemHolder.newslistItemTitleTv.setText("" + mList.get(position).getTitle());
        itemHolder.newslistItemCommentTv.setText("" + mList.get(position).getCommentnum());
        itemHolder.newslistItemRecommendTv.setText("" + mList.get(position).getPraisenum());
        itemHolder.newslistItemPublishdateTv.setText("" + mList.get(position).getPublishdate());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList!=null ? mList.size():0;
    }


    /**
     * Inner (non-static) so that onClick can reach the adapter's mContext and mList.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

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
        @BindView(R.id.newslist_item_content_rl)
        RelativeLayout newslistItemContentRl;

        public ItemHolder(View itemView) {
            super(itemView);
            // Must run before any bound field is touched; it fills the fields through
            // HotNewsAdapter$ItemHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION comes back while the holder's item has been removed or is not yet laid
            // out, and returning here avoids indexing mList with -1.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The item's id goes under the key "id" and its restype under "resType", read from the
            // position current at click time rather than at bind time.
            Intent intent =new Intent(mContext,NewsDetailActivity.class);
            intent.putExtra("id",mList.get(this.getAdapterPosition()).getId());
            intent.putExtra("resType",mList.get(this.getAdapterPosition()).getRestype());
            mContext.startActivity(intent);
        }
    }
}
