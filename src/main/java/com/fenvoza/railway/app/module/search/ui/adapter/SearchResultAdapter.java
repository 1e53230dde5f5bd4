/*
 * Fills RecyclerView rows from a list of search results, using one news-item layout for every row.
 * Each bind picks one of two layouts based on whether the item has a logo file. With a logo, the
 * row shows the cover image loaded by Glide and the source label. Without one, the image is hidden
 * and the source text moves into the author label. Title, comment count, praise count and
 * shortened publish date are set on every row.
 */
package com.fenvoza.railway.app.module.search.ui.adapter;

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
import com.fenvoza.railway.app.common.utils.Util;
import com.fenvoza.railway.app.model.entity.SearchResultDataBean;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

	Context mContext;
	List<SearchResultDataBean> mList;
	LayoutInflater inflater;

	public SearchResultAdapter(List<SearchResultDataBean> list, Context context) {
		this.mList = list;
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.module_item_news, parent, false);
		return new ItemHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		ItemHolder itemHolder = (ItemHolder) holder;
		// Every bound holder is marked non-recyclable, so RecyclerView does not reuse it for
		// another position.
		itemHolder.setIsRecyclable(false);
		// No logo: hide the cover, show the source through the author view, drop the left padding
		// and cap the title at two lines. An empty source also hides the author view.
		if (TextUtils.isEmpty(mList.get(position).getLogofile())) {
			itemHolder.newslistItemCoverIv.setVisibility(View.GONE);
			itemHolder.newslistItemAuthorTv.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE, so the source view still takes its space in the layout.
			itemHolder.newslistItemSourceTv.setVisibility(View.INVISIBLE);
			String source = mList.get(position).getSource();
			if (TextUtils.isEmpty(source)) {
				itemHolder.newslistItemAuthorTv.setVisibility(View.GONE);
			} else {
				itemHolder.newslistItemAuthorTv.setText("" + source);
				itemHolder.newslistItemAuthorTv.setVisibility(View.VISIBLE);
			}
			itemHolder.newslistItemContentRl.setPadding(0, 0, 0, 0);
			itemHolder.newslistItemTitleTv.setMaxLines(2);
		} else {
			// Logo present: show the cover loaded by Glide with the app-wide options, and move the
			// text block 30 px right of the image. The title then takes exactly two lines, where
			// the other branch sets only a maximum of two.
			itemHolder.newslistItemCoverIv.setVisibility(View.VISIBLE);
			itemHolder.newslistItemAuthorTv.setVisibility(View.GONE);
			itemHolder.newslistItemSourceTv.setVisibility(View.VISIBLE);
			String logoSource = mList.get(position).getSource();
			itemHolder.newslistItemSourceTv.setText(TextUtils.isEmpty(logoSource) ? "" : logoSource);
			Glide.with(mContext).load(mList.get(position).getLogofile())
					.apply(AppContext.glideOptions)
					.into(itemHolder.newslistItemCoverIv);
			itemHolder.newslistItemContentRl.setPadding(30, 0, 0, 0);
			itemHolder.newslistItemTitleTv.setLines(2);
		}
		itemHolder.newslistItemTitleTv.setText("" + mList.get(position).getTitle());
		itemHolder.newslistItemCommentTv.setText("" + mList.get(position).getCommentnum());
		itemHolder.newslistItemRecommendTv.setText("" + mList.get(position).getPraisenum());
		// Util.subStr shortens the raw publish date before display; its exact output is defined in
		// Util.
		itemHolder.newslistItemPublishdateTv.setText("" + Util.subStr(mList.get(position).getPublishdate()));
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter can be built before data arrives.
		return (mList != null ? mList.size() : 0);
	}

	class ItemHolder extends RecyclerView.ViewHolder {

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

		public ItemHolder(View view) {
			super(view);
			// ButterKnife fills the @BindView fields from this row view through the generated
			// binding class.
			ButterKnife.bind(this, view);
		}
	}
}
