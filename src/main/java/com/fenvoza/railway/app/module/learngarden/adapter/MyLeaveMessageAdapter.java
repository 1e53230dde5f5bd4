/*
 * Shows left messages in a RecyclerView, each row with author and branch, time, place, text and,
 * when present, the first reply. onCreateViewHolder inflates one row layout whose views ItemHolder
 * binds with ButterKnife. onBindViewHolder fills them from the LearnGardenChildBean at the
 * position; rows get no click handling.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;

import java.util.List;

public class MyLeaveMessageAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater inflater;
    List<LearnGardenChildBean> mList;

    public MyLeaveMessageAdapter(Context mContext, List<LearnGardenChildBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_learn_myleave_msg, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder holder1 = (ItemHolder) holder;
        // Name and branch are joined with four spaces; string concatenation turns a null from
        // either getter into the text "null".
        holder1.msgNameStationTv.setText(mList.get(position).getRealname() + "    " + mList.get(position).getAuthorbranchname());
        holder1.msgAddTimeTv.setText("" + mList.get(position).getAddtime());
        // A branch name X gives the text 在#X#的留言.
        holder1.msgStationTv.setText("在#" + mList.get(position).getBranchname() + "#的留言");
        holder1.msgContentTv.setText("" + mList.get(position).getContent());

        // Null and empty reply lists both hide the reply block. The hide must be explicit because
        // a recycled row may have shown a reply.
        if (mList.get(position).getReply()==null||mList.get(position).getReply().size()==0){
            holder1.msgReplyContentLl.setVisibility(View.GONE);
        }else {
            holder1.msgReplyContentLl.setVisibility(View.VISIBLE);
            List<LearnGardenChildBean.ReplyBean> reply = mList.get(position).getReply();

            // Only the first reply is shown. Its name and content pass through
            // TextUtils.htmlEncode, so characters such as < or & show as text instead of becoming
            // markup around the bold name.
            String html="<strong>"+TextUtils.htmlEncode(String.valueOf(reply.get(0).getRealnameX()))+"    "+reply.get(0).getBranchname()+"："+"</strong>"+TextUtils.htmlEncode(String.valueOf(reply.get(0).getContentX()));
            holder1.msgReplyNameContentTv.setText(Html.fromHtml
                    (html));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_name_station_tv)
        TextView msgNameStationTv;
        @BindView(R.id.msg_add_time_tv)
        TextView msgAddTimeTv;
        @BindView(R.id.msg_station_tv)
        TextView msgStationTv;
        @BindView(R.id.msg_content_tv)
        TextView msgContentTv;
        @BindView(R.id.msg_reply_name_content_tv)
        TextView msgReplyNameContentTv;
        @BindView(R.id.msg_look_more_tv)
        TextView msgLookMoreTv;
        @BindView(R.id.msg_reply_content_ll)
        LinearLayout msgReplyContentLl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
