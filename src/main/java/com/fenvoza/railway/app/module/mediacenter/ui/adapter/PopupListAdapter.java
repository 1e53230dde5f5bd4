/*
 * Shows a list of NewsListDataBean items as a one-column picker in which one row, by default the
 * first, is highlighted. onCreateViewHolder inflates a row, and its holder binds the row's views
 * and registers itself as the row's click listener. onBindViewHolder writes the item's source
 * title and chooses the selected or plain colours by comparing the position with selectPostion. A
 * click reports the position to the OnItemClickListener given through setOnItemClickListener, then
 * moves selectPostion and redraws every row. The list is held by reference, so a caller that
 * changes it must notify the adapter itself.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.adapter;

import android.content.Context;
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
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;

import java.util.List;

public class PopupListAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<NewsListDataBean> mList;
    LayoutInflater inflater;
    /**
     * Index of the highlighted row, public so the owner can preset or read it; a value outside
     * 0..size-1 leaves every row plain.
     */
    public int selectPostion = 0;
    OnItemClickListener onItemClickListener;

    public PopupListAdapter(List<NewsListDataBean> mList, Context mContext){
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_mediacenter_version, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ItemHolder holder = (ItemHolder) vh;
        // Keeps this holder out of the recycled pool, so scrolling inflates new rows instead of
        // reusing this one.
        holder.setIsRecyclable(false);

        String sourcetitle = mList.get(position).getSourcetitle();
        // The source title is wrapped in fixed prefix and suffix text; a null title is
        // concatenated as the text "null".
        holder.itemMediacenterVersionTv.setText("第" + sourcetitle + "版");
        holder.itemMediacenterVersionTv.setGravity(Gravity.CENTER);

        // Both branches set text and background colour, so after a redraw the row that lost the
        // selection goes back to the plain colours.
        if (selectPostion == position) {
            holder.itemMediacenterVersionTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.itemMediacenterVersionLl.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.itemMediacenterVersionTv.setTextColor(mContext.getResources().getColor(R.color.popup_text));
            holder.itemMediacenterVersionLl.setBackgroundColor(mContext.getResources().getColor(R.color.popup_bg));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_mediacenter_version_tv)
        TextView itemMediacenterVersionTv;
        @BindView(R.id.item_mediacenter_version_ll)
        LinearLayout itemMediacenterVersionLl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row being removed, or an adapter with an update still pending, has no position, so
            // the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // With no listener set, the click does nothing and the highlight never moves. Example:
            // tapping row 3 calls the listener with 3, sets selectPostion to 3, and the full
            // redraw paints row 3 in the primary colour and the old row plain.
            if (onItemClickListener != null){
                onItemClickListener.onItemClickListener(getAdapterPosition());
                selectPostion = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }
}
