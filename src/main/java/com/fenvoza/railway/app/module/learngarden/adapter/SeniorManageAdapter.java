/*
 * Fills ranking rows from SeniorManageBean.RankListData and picks the columns by the type string
 * given to the constructor. Type "1" shows rank, real name and learn score. Type "5" shows real
 * name, correct rate and answer time. Any other type shows only the title, left-aligned on white.
 * Rows alternate background colours, and a tap reports the row's current adapter position to the
 * ClassifyOnItemClickListener set through setOnItemClickListener.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.ClassifyOnItemClickListener;
import com.fenvoza.railway.app.model.entity.SeniorManageBean;

import java.util.List;

public class SeniorManageAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller's later changes appear once the adapter is
     * notified; a null list counts as empty.
     */
    List<SeniorManageBean.RankListData> mList;
    String type;

    public SeniorManageAdapter(Context mContext, List<SeniorManageBean.RankListData> mList,String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_senior_manage, parent, false);
        ItemHolder item = new ItemHolder(view);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // num is the one-based row number, used for the stripe colour and as the type 1 rank:
        // position 0 gives num 1, which is odd, so the first row gets senior_item and the second
        // row white.
        int num = position + 1;
        if (num %2== 0) {
            itemHolder.relLvManage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            itemHolder.relLvManage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.senior_item));
        }
        // Both columns start visible and centred; only the title-only branch below hides them and
        // aligns left.
        itemHolder.tvLvManageName.setVisibility(View.VISIBLE);
        itemHolder.tvLvManageScore.setVisibility(View.VISIBLE);
        itemHolder.tvLvManagePlace.setGravity(Gravity.CENTER);
        if("5".equals(type)){
            // Concatenating with an empty string turns each value into text and prints a null as
            // the word null. A correct rate of 85 shows as "85%", and an answer time of 12 shows
            // as "12min".
            itemHolder.tvLvManagePlace.setText(""+mList.get(position).getRealname());
            itemHolder.tvLvManageName.setText(""+mList.get(position).getCorrectrate()+"%");
            itemHolder.tvLvManageScore.setText(""+mList.get(position).getAnswertime()+"min");
        }else if("1".equals(type)){
            // The rank comes from the row position, not from the data, so the list must arrive in
            // rank order; the third row shows 3.
            itemHolder.tvLvManagePlace.setText(String.valueOf(num));
            itemHolder.tvLvManageName.setText(""+mList.get(position).getRealname());
            itemHolder.tvLvManageScore.setText(""+mList.get(position).getLearnscore());
        }else{
            // Overrides the stripe colour set above, so every title-only row is white.
            itemHolder.relLvManage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            itemHolder.tvLvManagePlace.setText(""+mList.get(position).getTitle());
            itemHolder.tvLvManageName.setVisibility(View.GONE);
            itemHolder.tvLvManageScore.setVisibility(View.GONE);
            itemHolder.tvLvManagePlace.setGravity(Gravity.LEFT);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_lv_manage_place)
        TextView tvLvManagePlace;
        @BindView(R.id.tv_lv_manage_name)
        TextView tvLvManageName;
        @BindView(R.id.tv_lv_manage_score)
        TextView tvLvManageScore;
        @BindView(R.id.rel_lv_manage)
        LinearLayout relLvManage;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Reads the position at click time; NO_POSITION (during a layout change) returns above.
            onItemClickListener.onItemClickListener(getAdapterPosition());
        }
    }

    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    ClassifyOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ClassifyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
