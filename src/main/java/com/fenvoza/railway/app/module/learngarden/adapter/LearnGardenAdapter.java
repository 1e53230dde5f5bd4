/*
 * Shows the learning-garden catalog as a two-level list. onBindViewHolder sets the group header's
 * text and click handler. It then either hides the nested list for a group with no articles or
 * gives it a new ChildAdapter tied to that group's position. Clicks at both levels go through the
 * one listener set with setOnItemClickListener, and until it is set, clicks do nothing.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;
import com.fenvoza.railway.app.model.entity.LearnGardenFatherBean;

import java.util.List;

/**
 * 学习园地adapter
 */

public class LearnGardenAdapter extends RecyclerView.Adapter<LearnGardenAdapter.ViewHodler> {
    /**
     * Outer list of catalog groups. Each row shows a header (the group name) above a nested
     * RecyclerView that holds the group's articles.
     */
    private LayoutInflater      inflater;
    /**
     * Kept for ViewHodler, which builds each nested list's LinearLayoutManager from it.
     */
    private Context             mContext;
    private List<LearnGardenFatherBean> mList;

    /**
     * The list is kept by reference, not copied, so the caller must notify this adapter after
     * changing it.
     */
    public LearnGardenAdapter(Context context, List<LearnGardenFatherBean> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_learn_garden, parent, false);
        return new ViewHodler(view);
    }

    @Override public void onBindViewHolder(ViewHodler hodler, final int fatherPosition) {
        // A null entry returns before anything is set, so the row keeps the text, listener and
        // list it was last bound with.
        final LearnGardenFatherBean fatherBean = mList.get(fatherPosition);
        if (fatherBean == null) {
            return;
        }
        // A null name and an empty name both show as an empty header.
        String name;
        if (TextUtils.isEmpty(fatherBean.getName())) {
            name = "";
        } else {
            name = fatherBean.getName();
        }
        hodler.tvLvLearngardenTop.setText(name);
        // A header click reports childPosition -1 and type "top".
        hodler.relLvLearngardenTop.setOnClickListener(new View.OnClickListener() {
            // fatherPosition is captured at bind time. If groups are inserted or removed without a
            // rebind, the click reports the old position.
            @Override public void onClick(View v) {
                if (onTwoListClickListener != null) {
                    onTwoListClickListener.clickPosition(fatherPosition, -1, "top");
                }
            }
        });

        // A group with a null or empty list hides the nested RecyclerView. setAdapter is skipped
        // on this path, so the hidden list keeps its previous adapter.
        if (fatherBean.getList() == null || fatherBean.getList().isEmpty()) {
            hodler.lvLearngardenList.setVisibility(View.GONE);
            return;
        }
        hodler.lvLearngardenList.setVisibility(View.VISIBLE);
        // A new ChildAdapter is made on every bind, because the recycled row may now show a
        // different group and its fatherPosition must match.
        hodler.lvLearngardenList.setAdapter(new ChildAdapter(fatherPosition, fatherBean.getList()));
    }

    @Override public int getItemCount() {
        // A null outer list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lv_learngarden_top) TextView tvLvLearngardenTop;
        @BindView(R.id.rel_lv_learngarden_top) RelativeLayout relLvLearngardenTop;
        @BindView(R.id.lv_learngarden_list) RecyclerView lvLearngardenList;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder. Auto-measure lets the nested list size
            // itself to its rows inside the outer row.
            LinearLayoutManager manager = new LinearLayoutManager(LearnGardenAdapter.this.mContext);
            manager.setAutoMeasureEnabled(true);
            lvLearngardenList.setLayoutManager(manager);
        }
    }

    /**
     * The articles of one group: title and publish date. A click reports the group's position and
     * the article's position with type "list".
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildHolder> {
        /**
         * The position of the owning group, sent back with each child click. The listener can then
         * reach the article as mList.get(group).getList().get(child).
         */
        private int fatherPosition;
        private List<LearnGardenChildBean> childList;

        ChildAdapter(int fatherPosition, List<LearnGardenChildBean> childList) {
            this.fatherPosition = fatherPosition;
            this.childList = childList;
        }

        @Override public ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.module_item_learn_garden_child, parent, false);
            return new ChildHolder(view);
        }

        /**
         * A null or empty title or date shows as blank text.
         */
        @Override public void onBindViewHolder(ChildHolder holder, final int position) {
            LearnGardenChildBean childBean = childList.get(position);
            holder.titleTv.setText(TextUtils.isEmpty(childBean.getTitle()) ? "" : childBean.getTitle());
            holder.timeTv.setText(TextUtils.isEmpty(childBean.getPublishdate()) ? "" : childBean.getPublishdate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (onTwoListClickListener != null) {
                        // For example, the third article of the second group reports (1, 2,
                        // "list").
                        onTwoListClickListener.clickPosition(fatherPosition, position, "list");
                    }
                }
            });
        }

        @Override public int getItemCount() {
            return childList == null ? 0 : childList.size();
        }

        class ChildHolder extends RecyclerView.ViewHolder {
            /**
             * These are found with findViewById rather than ButterKnife. An id missing from
             * module_item_learn_garden_child leaves the field null, and binding then fails.
             */
            TextView titleTv;
            TextView timeTv;

            ChildHolder(View itemView) {
                super(itemView);
                titleTv = (TextView) itemView.findViewById(R.id.learn_garden_child_title_tv);
                timeTv = (TextView) itemView.findViewById(R.id.learn_garden_child_time_tv);
            }
        }
    }

    /**
     * The type is "top" for a header click, with childPosition -1, and "list" for a child click.
     */
    public interface OnTwoListClickListener {
        void clickPosition(int groupPosition, int childPosition, String type);
    }

    /**
     * Read when a click happens, not at bind time, so a listener set after rows are shown still
     * receives their clicks. While it is null, clicks do nothing.
     */
    private OnTwoListClickListener onTwoListClickListener;

    /**
     * Replaces any earlier listener. Passing null stops click reporting at both levels.
     */
    public void setOnItemClickListener(OnTwoListClickListener itemClickListener) {
        this.onTwoListClickListener = itemClickListener;
    }
}
