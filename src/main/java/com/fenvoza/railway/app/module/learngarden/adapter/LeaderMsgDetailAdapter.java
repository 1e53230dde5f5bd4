/*
 * Shows the replies in a RecyclerView. onCreateViewHolder inflates the reply row, ItemHolder binds
 * its three TextViews through ButterKnife, and onBindViewHolder fills them from the reply at that
 * position. The list is held by reference, so the caller must notify the adapter after changing
 * it, and a null list shows no rows.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.LeaderMsgDetailBean;

import java.util.List;

/**
 * Shows the replies to one leave message; its rows have no click handling.
 */
public class LeaderMsgDetailAdapter extends RecyclerView.Adapter {
    List<LeaderMsgDetailBean.ReplyBean> mList;
    Context mContext;
    LayoutInflater inflater;

    public LeaderMsgDetailAdapter(List<LeaderMsgDetailBean.ReplyBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.module_item_leadermsg_reply, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // The replier's name and branch are joined by four spaces, as in the message header.
        itemHolder.leaderMsgReplyNameTv.setText(mList.get(i).getRealname() + "    " + mList.get(i).getBranchname());
        // Concatenating with "" converts the value to a String for setText.
        itemHolder.leaderMsgReplyTimeTv.setText("" + mList.get(i).getAddtime());
        itemHolder.leaderMsgReplyContentTv.setText("" + mList.get(i).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leader_msg_reply_name_tv)
        TextView leaderMsgReplyNameTv;
        @BindView(R.id.leader_msg_reply_time_tv)
        TextView leaderMsgReplyTimeTv;
        @BindView(R.id.leader_msg_reply_content_tv)
        TextView leaderMsgReplyContentTv;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views in the row before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
