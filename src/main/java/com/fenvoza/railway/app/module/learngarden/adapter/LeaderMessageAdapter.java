package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

/**
 * Shows one message left for the leader per LearnGardenChildBean, with at most the first reply
 * beneath it. Same rows as MyLeaveMessageAdapter.
 */
public class LeaderMessageAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater inflater;
    List<LearnGardenChildBean> mList;

    public LeaderMessageAdapter(Context mContext, List<LearnGardenChildBean> mList) {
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
        holder1.msgNameStationTv.setText(mList.get(position).getRealname() + "    " + mList.get(position).getAuthorbranchname());
        holder1.msgAddTimeTv.setText("" + mList.get(position).getAddtime());
        holder1.msgStationTv.setText("在#" + mList.get(position).getBranchname() + "#的留言");
        holder1.msgContentTv.setText("" + mList.get(position).getContent());

        // Both branches set visibility so a reused holder does not keep the previous row's state.
        if (mList.get(position).getReply() == null || mList.get(position).getReply().size() == 0) {
            holder1.msgReplyContentLl.setVisibility(View.GONE);
        } else {
            holder1.msgReplyContentLl.setVisibility(View.VISIBLE);
            List<LearnGardenChildBean.ReplyBean> reply = mList.get(position).getReply();
            // Only the first reply is shown, its name and branch in bold.
            String html = "<strong>" + reply.get(0).getRealnameX() + "    " + reply.get(0).getBranchname() + "：" + "</strong>" + reply.get(0).getContentX();
            holder1.msgReplyNameContentTv.setText(Html.fromHtml(html));
        }
    }

    @Override
    public int getItemCount() {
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
        @BindView(R.id.msg_reply_content_ll)
        LinearLayout msgReplyContentLl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
