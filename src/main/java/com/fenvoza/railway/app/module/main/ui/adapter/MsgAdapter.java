/*
 * Shows messages from a list of CommonBean as rows with a sender line and background picked by
 * message type, a read-status label, a favourite icon, title, content and a read-by deadline. Each
 * row has two tap areas: the collection container reports the adapter position to a
 * CollectionClickListener and the content area reports it to an OnItemClickListener. Both
 * listeners are optional and read at click time, so they can be set before or after rows are
 * shown. Type, status and favourite flags arrive as strings and are compared as strings.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.content.Context;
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

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.CommonBean;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * Kept as passed in and may be null, which getItemCount treats as empty.
     */
    List<CommonBean> mList;

     /**
      * Receives taps on the content area; null means such taps do nothing.
      */
     OnItemClickListener onItemClickListener;
     /**
      * Receives taps on the collection container; null means such taps do nothing.
      */
     CollectionClickListener collectionClickListener;

    public MsgAdapter(List<CommonBean> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
        // The inflater is created once here and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_fm_msg,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder =(ItemHolder) holder;
        // Compared below as "0".equals(msgType) and the like, so a null type matches no case
        // instead of throwing.
        String msgType =mList.get(position).getMsgtype();
        String hasfav =mList.get(position).getHasfav();
        String readstatus =mList.get(position).getReadstatus();
        // 消息类型： 0日常消息 1重要消息 2紧急消息
        if ("0".equals(msgType)) {
            // The sender line is the type label, a space, then the branch name wrapped with the
            // push label; background images differ per type.
            itemHolder.itemFmMsgSenderTv.setText("【日常】"+" "+"【"+mList.get(position).getSenderbranch()+"推送】");
            itemHolder.itemFmMsgBgLl.setBackgroundResource(R.mipmap.daily_bg);
        } else if ("1".equals(msgType)) {
            itemHolder.itemFmMsgSenderTv.setText("【重要】"+" "+"【"+mList.get(position).getSenderbranch()+"推送】");
            itemHolder.itemFmMsgBgLl.setBackgroundResource(R.mipmap.import_bg);
        } else if ("2".equals(msgType)) {
            itemHolder.itemFmMsgSenderTv.setText("【紧急】"+" "+"【"+mList.get(position).getSenderbranch()+"推送】");
            itemHolder.itemFmMsgBgLl.setBackgroundResource(R.mipmap.urgent_bg);
        }

        // Status "0" gets the unread label in c_orange and "1" gets the read label in c_395.
        if ("0".equals(readstatus)) {
            itemHolder.itemFmMsgReadStatusTv.setText("未读");
            itemHolder.itemFmMsgReadStatusTv.setTextColor(mContext.getResources().getColor(R.color.c_orange));
        } else if ("1".equals(readstatus)) {
            itemHolder.itemFmMsgReadStatusTv.setText("已读");
            itemHolder.itemFmMsgReadStatusTv.setTextColor(mContext.getResources().getColor(R.color.c_395));
        }

        //是否增加收藏
        if ("true".equals(hasfav)) {
            // Only the exact string "true" shows the collected icon; null, "false" or any other
            // spelling shows the uncollected one.
            itemHolder.itemFmMsgCollectionIv.setImageResource(R.mipmap.msgdetail_collected);
        } else {
            itemHolder.itemFmMsgCollectionIv.setImageResource(R.mipmap.msgdetail_uncollection);
        }

        // Concatenating with an empty string turns each value into its text form.
        itemHolder.itemFmMsgTitle.setText(""+mList.get(position).getTitle());
        itemHolder.itemFmMsgContent.setText(""+mList.get(position).getContent());
        // The deadline value is placed inside a fixed sentence asking the user to read before that
        // time.
        itemHolder.itemFmMsgLastreadTimeTv.setText("请于"+mList.get(position).getLastreadtime()+"前阅读");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList!=null ? mList.size():0;
    }



    /**
     * Inner (non-static) so onClick can read the adapter's two listener fields.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_fm_msg_sender_tv)
        TextView itemFmMsgSenderTv;
        @BindView(R.id.item_fm_msg_collection_iv)
        ImageView itemFmMsgCollectionIv;
        @BindView(R.id.item_fm_msg_collection_ll)
        LinearLayout itemFmMsgCollectionLl;
        @BindView(R.id.item_fm_msg_bg_ll)
        RelativeLayout itemFmMsgBgLl;
        @BindView(R.id.item_fm_msg_title)
        TextView itemFmMsgTitle;
        @BindView(R.id.item_fm_msg_content)
        TextView itemFmMsgContent;
        @BindView(R.id.item_fm_msg_lastread_time_tv)
        TextView itemFmMsgLastreadTimeTv;
        @BindView(R.id.item_fm_msg_read_status_tv)
        TextView itemFmMsgReadStatusTv;
        @BindView(R.id.item_fm_msg_content_rl)
        RelativeLayout itemFmMsgContentRl;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only these two views receive clicks; taps elsewhere on the row do nothing.
            itemFmMsgContentRl.setOnClickListener(this);
            itemFmMsgCollectionLl.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Skips taps on a holder whose item was removed or is not yet laid out, so neither
            // listener receives -1.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The clicked view's id picks which listener gets the position, because both views
            // share this one listener.
            switch (v.getId()) {
                case R.id.item_fm_msg_collection_ll:
                    if (null != collectionClickListener) {
                        collectionClickListener.collectionListener(this.getAdapterPosition());
                    }
                    break;
                case R.id.item_fm_msg_content_rl:
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClickListener(this.getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener; null turns collection taps off.
     */
    public void setCollectionClickListener(CollectionClickListener listener) {
        this.collectionClickListener = listener;
    }

    /**
     * Called with the adapter position of the row whose collection area was tapped.
     */
    public interface CollectionClickListener {
        void collectionListener(int position);
    }


    /**
     * Replaces any earlier listener; null turns content taps off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
