/*
 * Shows LearnGardenChildBean items as theory-reading rows and styles each one by its learnstatus
 * string. Statuses "0" and "1" show a start or continue button and the credits still to be earned.
 * Status "2" hides the button and shows the credits already earned. A tap anywhere on the row
 * passes the row's bound position to the OnItemClickListener set through setListener, if there is
 * one.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;

import java.util.List;

public class TheoryReadingAdapter extends RecyclerView.Adapter{

    Context mContext;
    /**
     * Held by reference from the constructor; a null list counts as zero rows.
     */
    List<LearnGardenChildBean> mList;
    LayoutInflater inflater;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public TheoryReadingAdapter(Context mContext, List<LearnGardenChildBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_theory_reading, parent, false);
        ItemHolder item = new ItemHolder(view);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The status is compared as a string, so it must arrive exactly as "0", "1" or "2"; for
        // any other value only the title is set here.
        String learnstatus = mList.get(position).getLearnstatus();
        itemHolder.itemTheoryTitleTv.setText(""+mList.get(position).getTitle());
        if("0".equals(learnstatus)){
            //未开始
            itemHolder.itemTheoryStartLearnTv.setVisibility(View.VISIBLE);
            itemHolder.itemTheoryStartLearnTv.setBackgroundResource(R.mipmap.icon_start_learn);
            itemHolder.itemTheoryTitleTv.setTextColor(mContext.getResources().getColor(R.color.c_31e));
            itemHolder.itemTheoryCreditTv.setTextColor(mContext.getResources().getColor(R.color.c_39c));
            // Shows the item's score as credits still to gain: a score of 2 reads 可获得2学分.
            itemHolder.itemTheoryCreditTv.setText("可获得"+mList.get(position).getScore()+"学分");
        }else if("1".equals(learnstatus)){
            //继续学习
            itemHolder.itemTheoryStartLearnTv.setVisibility(View.VISIBLE);
            itemHolder.itemTheoryStartLearnTv.setBackgroundResource(R.mipmap.icon_continue_learn);
            itemHolder.itemTheoryTitleTv.setTextColor(mContext.getResources().getColor(R.color.c_31e));
            itemHolder.itemTheoryCreditTv.setTextColor(mContext.getResources().getColor(R.color.c_39c));
            itemHolder.itemTheoryCreditTv.setText("可获得"+mList.get(position).getScore()+"学分");
        }else if("2".equals(learnstatus)){
            //无按钮
            itemHolder.itemTheoryStartLearnTv.setVisibility(View.GONE);
            // Finished rows use learnscore, the credits already earned, instead of score, and
            // switch the title to c_67 and the credit text to c_point.
            itemHolder.itemTheoryCreditTv.setText("已获得"+mList.get(position).getLearnscore()+"学分");
            itemHolder.itemTheoryTitleTv.setTextColor(mContext.getResources().getColor(R.color.c_67));
            itemHolder.itemTheoryCreditTv.setTextColor(mContext.getResources().getColor(R.color.c_point));
        }
        // A new listener is attached on every bind and replaces the one from the holder's previous
        // position; it reports the position captured here.
        itemHolder.itemTheoryReadingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_theory_title_tv)
        TextView itemTheoryTitleTv;
        @BindView(R.id.item_theory_credit_tv)
        TextView itemTheoryCreditTv;
        @BindView(R.id.item_theory_start_learn_tv)
        TextView itemTheoryStartLearnTv;
        @BindView(R.id.item_theory_reading_ll)
        LinearLayout itemTheoryReadingLl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
