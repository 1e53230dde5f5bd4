/*
 * Shows a list of reply comments in a RecyclerView, limited to the first two until toggle switches
 * to the full list. Each row is inflated from one layout and wrapped in an ItemHolder whose fields
 * ButterKnife fills. onBindViewHolder writes the content and the poster and respondent labels for
 * the row's position. A tap on a row's container passes that row's CommentListBean to the listener
 * given through setOnItemClick. mList is held by reference, not copied, so changes to it appear
 * only after the adapter is notified.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.CommentListBean;

import java.util.List;

public class CommentDetailChildReplayAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case the adapter reports zero rows.
     */
    List<CommentListBean> mList;
    /**
     * false means collapsed; only toggle changes it.
     */
    boolean isAll = false;
    Context mContext;
    LayoutInflater inflater;

    public CommentDetailChildReplayAdapter(List<CommentListBean> list, Context context) {
        mList = list;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_comment_detail_replay_child, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemHolder instances.
        ItemHolder itemHolder = ((ItemHolder) holder);

        itemHolder.commentDetailReplyContentTv.setContent(mList.get(position).getContent());
        // Shown first because a recycled row may still have it hidden from an earlier binding.
        itemHolder.commentDetailReplyTv.setVisibility(View.VISIBLE);
        itemHolder.commentDetailReplyContentAdduser.setText(mList.get(position).getRealname() + " " + mList.get(position).getStations());
        itemHolder.commentDetailReplyResnameAdduser.setText(mList.get(position).getRespondentrealname() + " " + mList.get(position).getRespondentstations());

        // Hides the reply marker only when both respondent fields are empty strings.
        if ("".equals(mList.get(position).getRespondentrealname()) && "".equals(mList.get(position).getRespondentstations())) {
            itemHolder.commentDetailReplyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Flips between collapsed and full and redraws every row, because the item count changes.
     */
    public void toggle() {
        isAll = !isAll;
        this.notifyDataSetChanged();
    }

    // Shows at most two replies until toggled to show all.
    @Override
    public int getItemCount() {
        // With five replies this returns 2 when collapsed and 5 after toggle; with one reply it
        // returns 1 either way; with a null list it returns 0.
        if (isAll) {
            return (mList != null) ? mList.size() : 0;
        } else {
            return (mList != null && mList.size() > 2) ? 2 : (mList != null ? mList.size() : 0);
        }
    }

    /**
     * Set through setOnItemClick; receives the bean of the tapped row.
     */
    OnItemClick onItemClick;

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.comment_detail_reply_content_adduser)
        TextView commentDetailReplyContentAdduser;
        @BindView(R.id.comment_detail_reply_tv)
        TextView commentDetailReplyTv;
        @BindView(R.id.comment_detail_reply_resname_adduser)
        TextView commentDetailReplyResnameAdduser;
        @BindView(R.id.comment_detail_reply_content_tv)
        ExpandableTextView commentDetailReplyContentTv;
        @BindView(R.id.comment_detail_ll)
        LinearLayout parentLL;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the container listens for taps; they arrive at onClick below.
            parentLL.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps on a row that has no adapter position, such as one being removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.comment_detail_ll:
                    // Reads the current adapter position rather than the position at binding time,
                    // so the bean matches the row as it stands now.
                    onItemClick.onItemClick(mList.get(getAdapterPosition()));
                    break;
            }
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    interface OnItemClick {
        void onItemClick(CommentListBean commentListBean);
    }
}
