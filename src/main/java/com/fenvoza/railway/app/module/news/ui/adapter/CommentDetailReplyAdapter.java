/*
 * Shows a list of comment replies in a RecyclerView, one row per CommentListBean, and forwards
 * taps to a CommentOperationClick listener. onBindViewHolder fills the avatar, author and station,
 * count, date, content and like icon from the bean at that position. When the bean has children,
 * it also builds a nested CommentDetailChildReplayAdapter for the sub-replies, with this adapter
 * as that adapter's click handler. Taps on a row's own views are handled in ItemHolder, and taps
 * on sub-replies come back through onItemClick; both report to the listener set through
 * setCommentOperationClick. Rows are recycled, so the branch for a reply with no children undoes
 * the child list, the "more" row and the background that the other branch sets.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.fenvoza.railway.app.common.widget.interf.CommentOperationClick;
import com.fenvoza.railway.app.model.entity.CommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Implements the child adapter's OnItemClick so that nested lists report sub-reply taps here.
 */
public class CommentDetailReplyAdapter extends RecyclerView.Adapter implements CommentDetailChildReplayAdapter.OnItemClick {
    LayoutInflater inflater;
    List<CommentListBean> mList;
    Context mContext;
    /**
     * Receives every tap; it stays null until setCommentOperationClick is called.
     */
    CommentOperationClick commentOperationClick;
    public CommentDetailReplyAdapter(List<CommentListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        // The inflater is made once from the context and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while the RecyclerView does the attaching itself.
        View view = inflater.inflate(R.layout.item_comment_detail_reply,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        // Glide loads the avatar from the bean's logofile into the circular image view, using the
        // shared avatar options in AppContext.
        Glide.with(mContext).load(mList.get(position).getLogofile()).apply(AppContext.glideAvatarOptions).into(itemHolder.commentDetailReplyAvatarIv);

        itemHolder.commentDetailReplyAuthorTv.setText(""+mList.get(position).getRealname());
        // The author line shows the name and the station separated by three spaces.
        itemHolder.commentDetailReplyAuthorTv.setText(mList.get(position).getRealname() + "   " +mList.get(position).getStations());//职位
        itemHolder.commentDetailReplyTimeTv.setText(mList.get(position).getSupportercount());                       //支持数量
        // Keeps only the text before the first run of whitespace, so "X Y" shows "X". An empty
        // addtime shows an empty string without splitting.
        itemHolder.commentDetailReplyContentAddtimeTv.setText(mList.get(position).getAddtime().length() ==0 ? "" : mList.get(position).getAddtime().split("\\s+")[0]);
        itemHolder.commentDetailReplySupportTv.setImageResource(R.mipmap.like_icon);
        itemHolder.commentDetailReplyContentTv.setText(mList.get(position).getContent());
        // Only the exact string "true" selects the filled icon; any other value, null included,
        // gives the gray one.
        if("true".equals(mList.get(position).getIsusercommsupport())){  //已点赞
            itemHolder.commentDetailReplySupportTv.setImageResource(R.mipmap.like_icon);
        }else {
            itemHolder.commentDetailReplySupportTv.setImageResource(R.mipmap.like_icon_gray);
        }
        if (mList.get(position).getChildren() != null) {  //判断是否有子项
            itemHolder.commentDetailReplayChildRv.setVisibility(View.VISIBLE);
            itemHolder.commentDetailReplayChildRv.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list. Auto-measure lets the inner layout manager size itself to its
            // content.
            itemHolder.commentDetailReplayChildRv.setNestedScrollingEnabled(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setAutoMeasureEnabled(true);

            // For example, a replytotal of 5 puts 5 between the two fixed parts of the label.
            itemHolder.checkCommentDetailReplayTv.setText("查看全部" +mList.get(position).getChildren().getReplytotal() + "条回复");

            itemHolder.commentDetailReplayChildRv.setLayoutManager(mLayoutManager);
            itemHolder.commentDetailReplyRl.setBackgroundResource(R.drawable.comment_content_bg);
            // A new child adapter is built on every bind over the children's replydata, and this
            // adapter is registered for its clicks.
            final CommentDetailChildReplayAdapter commentDetailChildReplayAdapter = new CommentDetailChildReplayAdapter(mList.get(position).getChildren().getReplydata(), mContext);
            commentDetailChildReplayAdapter.setOnItemClick(this);
            itemHolder.commentDetailReplayChildRv.setAdapter(commentDetailChildReplayAdapter);
            // A replytotal of 3 shows the "more" row; 2 or fewer hides it.
            if (mList.get(position).getChildren().getReplytotal() > 2) {   //超过两条回复
                itemHolder.checkMoreReplyRl.setVisibility(View.VISIBLE);
            } else {
                itemHolder.checkMoreReplyRl.setVisibility(View.GONE);
            }

            // A tap hides the "more" row and calls toggle on this row's child adapter. The
            // listener is replaced on each bind, so it always refers to the current child adapter.
            itemHolder.checkMoreReplyRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemHolder.checkMoreReplyRl.setVisibility(View.GONE);
                    commentDetailChildReplayAdapter.toggle();
                }
            });
        } else {
            // A recycled holder may still show an earlier row's child list. Clearing the adapter,
            // hiding the list and restoring the background saved in the constructor resets the
            // row.
            itemHolder.checkMoreReplyRl.setVisibility(View.GONE);
            itemHolder.commentDetailReplayChildRv.setAdapter(null);
            itemHolder.commentDetailReplayChildRv.setVisibility(View.GONE);
            itemHolder.commentDetailReplyRl.setBackground(itemHolder.defaultReplyRlBackground);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onItemClick(CommentListBean i) {   //处理子回复的单击事件
        if(commentOperationClick != null){
            commentOperationClick.onCommentAddClickListener("commentDetailReply",i.getRealname(),i.getStations(),i.getId(),0);
        }
    }

    /**
     * Not static, so onClick can read mList and commentOperationClick from the adapter.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.comment_detail_reply_avatar_iv)
        CircleImageView commentDetailReplyAvatarIv;
        @BindView(R.id.comment_detail_reply_author_tv)
        TextView commentDetailReplyAuthorTv;
        @BindView(R.id.comment_detail_reply_time_tv)
        TextView commentDetailReplyTimeTv;
        @BindView(R.id.comment_detail_reply_support_tv)
        ImageView commentDetailReplySupportTv;
        @BindView(R.id.comment_detail_replay_rl)
        LinearLayout commentDetailReplayRl;
        @BindView(R.id.comment_detail_reply_content_tv)
        TextView commentDetailReplyContentTv;
        @BindView(R.id.comment_detail_reply_content_addtime_tv)
        TextView commentDetailReplyContentAddtimeTv;
        @BindView(R.id.comment_detail_reply_content_replay_tv)
        TextView commentDetailReplyContentReplayTv;
        @BindView(R.id.comment_detail_replay_child_rv)
        RecyclerView commentDetailReplayChildRv;
        @BindView(R.id.check_comment_detail_replay_tv)
        TextView checkCommentDetailReplayTv;
        @BindView(R.id.check_more_reply_rl)
        RelativeLayout checkMoreReplyRl;
        @BindView(R.id.comment_detail_reply_rl)
        RelativeLayout commentDetailReplyRl;
        /**
         * The background of commentDetailReplyRl as inflated, saved before any bind replaces it.
         */
        Drawable defaultReplyRlBackground;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, which fills the field being read.
            defaultReplyRlBackground = commentDetailReplyRl.getBackground();
            // Four views share this holder as their listener, and onClick tells them apart by id.
            commentDetailReplayRl.setOnClickListener(this);
            commentDetailReplyContentReplayTv.setOnClickListener(this);
            commentDetailReplyContentTv.setOnClickListener(this);
            commentDetailReplyAuthorTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive while the row has no adapter position, such as after a
            // removal and before the next layout; otherwise mList.get would be called with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                // A tap on the support area sends the id, the type and an empty string under
                // "commentDetailSupport", along with the row position.
                case R.id.comment_detail_replay_rl:
                    commentOperationClick.onCommentAddClickListener("commentDetailSupport", mList.get(getAdapterPosition()).getId(), mList.get(getAdapterPosition()).getType(), "", getAdapterPosition());
                    break;
                // The author, reply-button and content views all send the same reply details:
                // name, station, id and row position.
                case R.id.comment_detail_reply_author_tv:
                    //点击某条回复评论
                    commentOperationClick.onCommentAddClickListener("commentDetailReply",mList.get(getAdapterPosition()).getRealname(),mList.get(getAdapterPosition()).getStations(),mList.get(getAdapterPosition()).getId(),getAdapterPosition());
                    break;
                case R.id.comment_detail_reply_content_replay_tv:
                    //点击某条回复评论
                    commentOperationClick.onCommentAddClickListener("commentDetailReply",mList.get(getAdapterPosition()).getRealname(),mList.get(getAdapterPosition()).getStations(),mList.get(getAdapterPosition()).getId(),getAdapterPosition());
                    break;
                case R.id.comment_detail_reply_content_tv:
                    //点击某条回复评论
                    commentOperationClick.onCommentAddClickListener("commentDetailReply",mList.get(getAdapterPosition()).getRealname(),mList.get(getAdapterPosition()).getStations(),mList.get(getAdapterPosition()).getId(),getAdapterPosition());
                    break;
            }
        }
    }
    /**
     * Must be set before any row view is tapped, because onClick calls this listener directly;
     * onItemClick skips the call when it is null.
     */
    public void setCommentOperationClick(CommentOperationClick commentOperationClick) {
        this.commentOperationClick = commentOperationClick;
    }
}
