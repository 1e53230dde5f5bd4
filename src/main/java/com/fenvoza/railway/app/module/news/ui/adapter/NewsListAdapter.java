/*
 * Shows news items in a RecyclerView, choosing one of two row forms per item: with a cover image
 * when the item has a logo file, and text-only otherwise. onBindViewHolder sets visibility,
 * padding, title lines and texts for the item at position. A click on the whole row passes its
 * adapter position to the NewsListOnItemClickListener set through setOnListItemClickListener, and
 * does nothing if none is set.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.content.Context;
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
import com.fenvoza.railway.app.common.widget.interf.NewsListOnItemClickListener;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater inflater;
    NewsListOnItemClickListener onItemClickListener;

    List<NewsListDataBean> mList;

    public NewsListAdapter(List<NewsListDataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemview = inflater.inflate(R.layout.module_item_news, parent, false);
        ItemHolder itemHolder = new ItemHolder(itemview);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ItemHolder itemHolder = (ItemHolder) holder;
        // The holder is kept out of the recycled pool, so scrolled-off rows are not reused for
        // other items.
        itemHolder.setIsRecyclable(false);
        // With a null or empty logo, the cover is hidden and the source view is made INVISIBLE, so
        // it keeps its space. The source text goes to the author view instead, or that view is
        // hidden when the source is empty.
        if (TextUtils.isEmpty(mList.get(position).getLogofile())) {
            itemHolder.newslistItemCoverIv.setVisibility(View.GONE);

            itemHolder.newslistItemAuthorTv.setVisibility(View.VISIBLE);
            itemHolder.newslistItemSourceTv.setVisibility(View.INVISIBLE);

            String author = mList.get(position).getSource();
            if(TextUtils.isEmpty(author)){
                itemHolder.newslistItemAuthorTv.setVisibility(View.GONE);
            }
            else {
                itemHolder.newslistItemAuthorTv.setText("" + author);
                itemHolder.newslistItemAuthorTv.setVisibility(View.VISIBLE);
            }
            // No left padding, since no image sits beside the content.
            itemHolder.newslistItemContentRl.setPadding(0, 0, 0, 0);
            // setMaxLines lets a text-only title take one or two lines, while the image form uses
            // setLines to always reserve two.
            itemHolder.newslistItemTitleTv.setMaxLines(2);

        } else {
            itemHolder.newslistItemCoverIv.setVisibility(View.VISIBLE);

            itemHolder.newslistItemAuthorTv.setVisibility(View.GONE);
            itemHolder.newslistItemSourceTv.setVisibility(View.VISIBLE);
            String logoSource = mList.get(position).getSource();
            // A null or empty source is shown as empty text.
            itemHolder.newslistItemSourceTv.setText(TextUtils.isEmpty(logoSource) ? "" : logoSource);

            Glide.with(mContext).load(mList.get(position).getLogofile()).apply(AppContext.glideOptions).into(itemHolder.newslistItemCoverIv);
            // setPadding takes pixels, so this offset is 30 pixels whatever the screen density.
            itemHolder.newslistItemContentRl.setPadding(30, 0, 0, 0);
            itemHolder.newslistItemTitleTv.setLines(2);
        }

        // Prefixing "" turns each value, whatever its type, into the String passed to setText.
        itemHolder.newslistItemTitleTv.setText("" + mList.get(position).getTitle());
        itemHolder.newslistItemCommentTv.setText("" + mList.get(position).getCommentnum());
        itemHolder.newslistItemRecommendTv.setText("" + mList.get(position).getPraisenum());
        itemHolder.newslistItemPublishdateTv.setText("" + mList.get(position).getPublishdate());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or not laid out yet, so the click is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onListItemClickListener(getAdapterPosition());
            }
        }
    }


    /**
     * Can be called at any time; clicks made before it are dropped by the null check in onClick.
     */
    public void setOnListItemClickListener(NewsListOnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }
}
