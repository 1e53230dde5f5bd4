/*
 * Lists the replies to one comment inside that comment's row, showing at most the first two
 * entries of the list it receives. Each row shows the reply text in an expandable view and the
 * replier's name and station. When a respondent is named, the row also shows a reply marker and
 * the respondent's name and station.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.CommentListBean;

import java.util.List;

public class CommentReplayListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held as given; getItemCount caps how many entries are shown.
     */
    private List<CommentListBean> mList;
    LayoutInflater layoutInflater;

    public CommentReplayListAdapter(List<CommentListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = layoutInflater.inflate(R.layout.item_comment_replay, parent, false);
        ItemHolder itemHolder = new ItemHolder(itemview);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.replyContentTv.setContent(mList.get(position).getContent());
        // Always set; when both respondent parts are empty the text is just a single space.
        itemHolder.commentReplyResnameAdduser.setText(mList.get(position).getRespondentrealname() + " " + mList.get(position).getRespondentstations());
        // Only when both respondent fields equal "" is the marker hidden and a colon added, for
        // example realname "A", stations "B" gives "A B:". A null field fails equals, so it takes
        // the other branch.
        if ("".equals(mList.get(position).getRespondentrealname()) && "".equals(mList.get(position).getRespondentstations())) {
            itemHolder.commentReplyTv.setVisibility(View.GONE);
            itemHolder.replyContentAdduser.setText(mList.get(position).getRealname() + " " + mList.get(position).getStations() + ":");
        } else {
            itemHolder.commentReplyTv.setVisibility(View.VISIBLE);
            itemHolder.replyContentAdduser.setText(mList.get(position).getRealname() + " " + mList.get(position).getStations());
        }
    }

    @Override
    public int getItemCount() {
        // A list of 1 gives 1 row, a list of 5 gives 2 rows, and null gives 0.
        if (mList == null || mList.size() < 2) {//如果小于两个，就显示它的实际数量
            return mList == null ? 0 : mList.size();
        } else {
            return 2;//如果大于两个就只显示两个
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reply_content_adduser)
        TextView replyContentAdduser;
        @BindView(R.id.reply_content_tv)
        ExpandableTextView replyContentTv;
        @BindView(R.id.comment_reply_tv)
        TextView commentReplyTv;
        @BindView(R.id.comment_reply_resname_adduser)
        TextView commentReplyResnameAdduser;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four fields from itemView; they are null before this call.
            ButterKnife.bind(this, itemView);
        }


    }
}
