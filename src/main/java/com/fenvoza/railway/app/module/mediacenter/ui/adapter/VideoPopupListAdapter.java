/*
 * Shows VideoCenterBean.DataBean entries as a picker list with one highlighted row. Each row is
 * labelled by the item's name or by its periods, depending on the type fixed at construction.
 * onCreateViewHolder inflates each row, and its holder binds the text view and listens for clicks.
 * onBindViewHolder sets the label and the colours by comparing the position with selectPostion. A
 * click is passed to the PopupOnItemClickListener, after which the selection moves and all rows
 * are redrawn.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.PopupOnItemClickListener;
import com.fenvoza.railway.app.model.entity.VideoCenterBean;

import java.util.List;

public class VideoPopupListAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<VideoCenterBean.DataBean> mList;
    LayoutInflater inflater;
    /**
     * Index of the highlighted row, starting at the first row; it is package-private, so only code
     * in this package can preset it.
     */
    int selectPostion = 0;
    PopupOnItemClickListener onItemClickListener;
    /**
     * 0 labels rows by name; any other value labels them by periods.
     */
    int mType;

    public VideoPopupListAdapter(List<VideoCenterBean.DataBean> mList, Context mContext, int type){
        this.mList = mList;
        this.mContext = mContext;
        this.mType = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_seniormanage_search, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ItemHolder holder = (ItemHolder) vh;
        // Keeps this holder out of the recycled pool, so scrolling inflates new rows.
        holder.setIsRecyclable(false);

        VideoCenterBean.DataBean dataBean = mList.get(position);
        if (mType == 0) {
            String name = dataBean.getName();
            // Concatenating with "" turns a null name or periods into the text "null".
            holder.tvLvSeniormanageSearch.setText("" + name);
        } else {
            String periods = dataBean.getPeriods();
            holder.tvLvSeniormanageSearch.setText("" + periods);
        }

        // Both branches set background and text colour, so a row that loses the selection returns
        // to the plain colours on the redraw.
        if (selectPostion == position){
            holder.tvLvSeniormanageSearch.setBackgroundColor(mContext.getResources().getColor(R.color.c_point));
            holder.tvLvSeniormanageSearch.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tvLvSeniormanageSearch.setBackgroundColor(mContext.getResources().getColor(R.color.senior_item_bg));
            holder.tvLvSeniormanageSearch.setTextColor(mContext.getResources().getColor(R.color.senior_item_txt));
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(PopupOnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_lv_seniormanage_search)
        TextView tvLvSeniormanageSearch;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on a row being removed, or during a pending update, have no position and are
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            //选择条目
            if (onItemClickListener != null){
                // The listener gets the clicked index first, and then selectPostion follows it;
                // with no listener set, the highlight never moves. Example: tapping row 2 reports
                // 2, sets selectPostion to 2, and redraws so that row 2 takes the point colour.
                onItemClickListener.popupOnItemClickListener(getAdapterPosition());
                selectPostion = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }
}
