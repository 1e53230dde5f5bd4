/*
 * Shows a row of menu entries, each with an icon and a label, and marks one entry as selected with
 * a divider line under it. Each row is inflated from one layout and bound through the inner
 * holder, whose click handler reports the position to an optional listener and then moves the
 * selection. The adapter owns the selected index and redraws every row when it changes.
 */
package com.fenvoza.railway.app.module.culturalconstruction.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.IndexData;

import java.util.List;

public class CulturalAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * The list is kept by reference, so callers that change it must notify the adapter themselves.
     */
    List<IndexData.IconmenuBean> mList;
    int selectPostion = 0; //默认选择项
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CulturalAdapter(Context mContext, List<IndexData.IconmenuBean> datas) {
        this.mContext = mContext;
        this.mList = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_cultural_item_content, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        ViewGroup.LayoutParams lp = itemHolder.moduleCulturalContentTv.getLayoutParams();
        // Each label is given a quarter of the screen width, so four entries fill a screen; on a
        // 1080-pixel-wide display, 1080 / 4 = 270 pixels per label.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels / 4;
        itemHolder.moduleCulturalContentTv.setLayoutParams(lp);
        itemHolder.moduleCulturalContentTv.setText(mList.get(position).getMenuname());
        // The icon is loaded asynchronously with the app-wide Glide options and is written into
        // the recycled ImageView when it arrives.
        Glide.with(mContext).load(mList.get(position).getMenuicon()).apply(AppContext.glideOptions).into(itemHolder.moduleCulturalContentIv);
        if (selectPostion == position) {
            itemHolder.moduleCulturalContentLine.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE keeps the line's space, so selected and unselected rows
            // stay the same height.
            itemHolder.moduleCulturalContentLine.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return mList != null ? mList.size() : 0;
    }


    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.module_cultural_content_iv)
        ImageView moduleCulturalContentIv;
        @BindView(R.id.module_cultural_content_tv)
        TextView moduleCulturalContentTv;
        @BindView(R.id.module_cultural_content_line)
        View moduleCulturalContentLine;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder whose item was removed or not yet laid out reports NO_POSITION, and such
            // clicks are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // With no listener set, a click also leaves the selection unchanged.
            if (onItemClickListener != null) {
                // The listener fires before selectPostion changes, so during the callback the old
                // selection is still stored.
                onItemClickListener.onItemClickListener(getAdapterPosition());
                selectPostion = getAdapterPosition();
                // Every row is rebound because both the previously selected row and the new one
                // must update their line visibility.
                notifyDataSetChanged();
            }
        }
    }


}
