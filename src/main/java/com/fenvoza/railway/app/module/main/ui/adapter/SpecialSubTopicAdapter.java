/*
 * Shows sub-topic names as a selectable strip in which only the entry at selectPostion is drawn in
 * the selected colour with its bottom line visible. A click on an item reports its position to the
 * listener given to setOnItemClickListener. It then moves the selection there and redraws every
 * item. With no listener set, clicks change nothing.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;

import java.util.List;

public class SpecialSubTopicAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<SpecialTopicDataBean> mList;
    LayoutInflater inflater;
    /**
     * Index of the highlighted entry; starting at 0 highlights the first item before any click.
     */
    int selectPostion = 0;

    public SpecialSubTopicAdapter(List<SpecialTopicDataBean> mList, Context context) {
        this.mList = mList;
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_special_subtopic, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder nHolder = (ItemHolder) holder;
        nHolder.setIsRecyclable(false);
        nHolder.specialSubtopicNameTv.setText(mList.get(position).getName()+"");
        // Both branches set the colour and the line visibility, so a holder never keeps the look
        // of an earlier position.
        if (selectPostion==position){
            nHolder.specialSubtopicNameTv.setTextColor(mContext.getResources().getColor(R.color.home_bottom_txt_selected));
            nHolder.specialSubtopicBottomLine.setVisibility(View.VISIBLE);
        }else {
            nHolder.specialSubtopicNameTv.setTextColor(mContext.getResources().getColor(R.color.home_bottom_txt_unselected));
            nHolder.specialSubtopicBottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.special_subtopic_name_tv)
        TextView specialSubtopicNameTv;
        @BindView(R.id.special_subtopic_bottom_line)
        View specialSubtopicBottomLine;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to an adapter slot, for example while
            // the data is being redrawn, so the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener!=null){
                onItemClickListener.onItemClickListener(getAdapterPosition());
                // The listener is called before the selection moves, so selectPostion still holds
                // the old index during the callback. notifyDataSetChanged then rebinds all items
                // so the old one loses its highlight.
                selectPostion=getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
