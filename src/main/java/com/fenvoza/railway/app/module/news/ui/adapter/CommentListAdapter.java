/*
 * Shows a list of comments in a RecyclerView: avatar, author and station, support count with an
 * icon, content, date, and a nested reply list built by CommentReplayListAdapter. onBindViewHolder
 * reads the comment at position from mList and first resets the support highlight and the reply
 * area, then applies that comment's values. ItemHolder turns clicks on several row views, and
 * finger lifts on the nested reply list, into calls on the CommentOperationClick given to
 * setCommentOperationClick. Each call passes an action string, comment fields and the row
 * position, so that listener must be set before the first click.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.CommentOperationClick;
import com.fenvoza.railway.app.model.entity.CommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater inflater;
    CommentOperationClick commentOperationClick;
    /**
     * Overwritten on every bind with the current comment's support flag; it holds a meaningful
     * value only during one onBindViewHolder call.
     */
    String isCommSupport ;

    /**
     * The caller's list is kept by reference, so getItemCount always reflects its current size.
     */
    List<CommentListBean> mList;

    public CommentListAdapter(List<CommentListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemview = inflater.inflate(R.layout.module_item_comment, parent, false);
        ItemHolder itemHolder = new ItemHolder(itemview);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ItemHolder itemHolder = (ItemHolder) holder;
        // The holder is kept out of the recycled pool, so rows scrolled off screen are not reused
        // for other comments.
        itemHolder.setIsRecyclable(false);
        isCommSupport = mList.get(position).getIsusercommsupport();

        //头像
        Glide.with(mContext).load(mList.get(position).getLogofile()).apply(AppContext.glideAvatarOptions).into(itemHolder.commentAvatarIv);
        //姓名
        itemHolder.commentAuthorTv.setText(mList.get(position).getRealname() + "   " + mList.get(position).getStations());
        //点赞数
        itemHolder.commentTimeTv.setText(mList.get(position).getSupportercount());
        // Gray text and icon are set on every bind, so a row shows the highlighted state only when
        // the check below applies it.
        itemHolder.commentTimeTv.setTextColor(mContext.getResources().getColor(R.color.c_3A6));//默认没点赞，颜色为灰色
        itemHolder.commentSupportTv.setImageResource(R.mipmap.like_icon_gray);//默认没点赞，显示为灰色
        //评论内容
        itemHolder.commentContentTv.setText("" + mList.get(position).getContent());
        //日期
        itemHolder.commentContentAddtimeTv.setText(mList.get(position).getAddtime().length() != 0 ? mList.get(position).getAddtime().split("\\s+")[0] : "");
        // Only the exact string "true" highlights; null or any other value keeps the gray
        // defaults, and the constant-first equals avoids a null dereference.
        if ("true".equals(isCommSupport)) {
            itemHolder.commentTimeTv.setTextColor(mContext.getResources().getColor(R.color.comment_replay_count));
            itemHolder.commentSupportTv.setImageResource(R.mipmap.like_icon);
        }

        // The reply area starts hidden on each bind and is shown again only when the comment has
        // children.
        itemHolder.commentReplayRv.setVisibility(View.GONE);
        itemHolder.checkMoreReplyRl.setVisibility(View.GONE);

        //层级
        if (mList.get(position).getChildren() != null) {
            itemHolder.commentReplayRv.setVisibility(View.VISIBLE);
            itemHolder.commentReplayRv.setHasFixedSize(true);
            // Nested scrolling is off so the inner list does not take scroll gestures from the
            // outer comment list.
            itemHolder.commentReplayRv.setNestedScrollingEnabled(false);
            //给它设置Layout
            LinearLayoutManager ms = new LinearLayoutManager(mContext);
            // Auto-measure lets the inner list size its height to its content inside the row.
            ms.setAutoMeasureEnabled(true);
            itemHolder.commentReplayRv.setLayoutManager(ms);

            itemHolder.commentReplyRl.setBackgroundResource(R.drawable.comment_content_bg);
            // The inner adapter receives the whole reply list but shows at most its first two
            // entries.
            CommentReplayListAdapter replayListAdapter = new CommentReplayListAdapter(mList.get(position).getChildren().getReplydata(), mContext);
            itemHolder.commentReplayRv.setAdapter(replayListAdapter);
            // The label uses the reply total from the children object, not the size of the reply
            // list.
            itemHolder.checkCommentReplayTv.setText("查看全部" + mList.get(position).getChildren().getReplytotal() + "条回复");
            Log.e("onBindViewHolder: ", "" + mList.get(position).getChildren().getReplydata().size());
            // A total of 5 shows the "see more" row; a total of 2 or less hides it, matching the
            // two entries the inner list can show.
            if (mList.get(position).getChildren().getReplytotal() >2) {
                itemHolder.checkMoreReplyRl.setVisibility(View.VISIBLE);
            } else {
                itemHolder.checkMoreReplyRl.setVisibility(View.GONE);
            }
        } else {
            // Without children both reply views stay hidden.
            itemHolder.checkMoreReplyRl.setVisibility(View.GONE);
            itemHolder.commentReplayRv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * A non-static inner class, so it reads the adapter's mList and commentOperationClick
     * directly.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.comment_avatar_iv)
        CircleImageView commentAvatarIv;
        @BindView(R.id.comment_author_tv)
        TextView commentAuthorTv;
        @BindView(R.id.comment_time_tv)
        TextView commentTimeTv;
        @BindView(R.id.comment_support_tv)
        ImageView commentSupportTv;
        @BindView(R.id.comment_replay_rl)
        LinearLayout commentReplayRl;
        @BindView(R.id.comment_content_tv)
        TextView commentContentTv;
        @BindView(R.id.comment_content_addtime_tv)
        TextView commentContentAddtimeTv;
        @BindView(R.id.comment_content_replay_tv)
        TextView commentContentReplayTv;
        @BindView(R.id.comment_replay_rv)
        RecyclerView commentReplayRv;
        @BindView(R.id.check_comment_replay_tv)
        TextView checkCommentReplayTv;
        @BindView(R.id.check_more_reply_rl)
        RelativeLayout checkMoreReplyRl;
        @BindView(R.id.comment_reply_rl)
        RelativeLayout commentReplyRl;
        @BindView(R.id.comment_parent_ll)
        LinearLayout commentParentLl;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener calls below, because the view fields are null
            // until then.
            ButterKnife.bind(this, itemView);
            commentReplayRl.setOnClickListener(this);
            commentContentReplayTv.setOnClickListener(this);
            commentReplyRl.setOnClickListener(this);
            commentContentTv.setOnClickListener(this);
            commentAuthorTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or not laid out yet, so the click is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The support area sends "commentSupport" with id and type. The reply area sends
            // "checkReply" with the support flag second and the id third. Author, reply text and
            // content all send "commentReply" with the id and an empty string.
            switch (v.getId()) {
                case R.id.comment_replay_rl:
                    commentOperationClick.onCommentClickListener("commentSupport", mList.get(getAdapterPosition()).getId(), mList.get(getAdapterPosition()).getType(), getAdapterPosition());
                    break;
                case R.id.comment_reply_rl:
                    commentOperationClick.onCommentClickListener("checkReply",mList.get(getAdapterPosition()).getIsusercommsupport(), mList.get(getAdapterPosition()).getId(), getAdapterPosition());
                    break;
                case R.id.comment_author_tv:
                    commentOperationClick.onCommentClickListener("commentReply", mList.get(getAdapterPosition()).getId(), "", getAdapterPosition());
                    break;
                case R.id.comment_content_replay_tv:
                    commentOperationClick.onCommentClickListener("commentReply", mList.get(getAdapterPosition()).getId(), "", getAdapterPosition());
                    break;
                case R.id.comment_content_tv:
                    commentOperationClick.onCommentClickListener("commentReply", mList.get(getAdapterPosition()).getId(), "", getAdapterPosition());
                    break;
            }
        }

        @OnTouch(R.id.comment_replay_rv)
        public boolean onRvTouch(View v, MotionEvent event) {
            // A finger lift on the reply list triggers commentReplyRl's click, so tapping the
            // replies acts like tapping the reply area ("checkReply"). Returning false leaves the
            // event to the inner list.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    commentReplyRl.performClick();//手指离开时触发父布局得点击
                    break;
            }

            return false;
        }
    }

    /**
     * Must be called before any row is clicked; onClick uses this listener without a null check.
     */
    public void setCommentOperationClick(CommentOperationClick commentOperationClick) {
        this.commentOperationClick = commentOperationClick;
    }
}
