/*
 * Shows a list of CollectListDataBean entries in the collect item layout, with a shortened add
 * time and the resource title on each row. Taps on a row's options text or its title go from the
 * row holder to the ListOnItemClickListener given to setOnItemClickListener, along with the row's
 * current adapter position. The adapter keeps the caller's list reference, not a copy.
 */
package com.fenvoza.railway.app.module.personal.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.utils.Util;
import com.fenvoza.railway.app.common.widget.interf.ListOnItemClickListener;
import com.fenvoza.railway.app.model.entity.CollectListDataBean;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; when it is null, getItemCount reports zero rows.
     */
    List<CollectListDataBean> mList;
    Context mContext;
    LayoutInflater inflater;
    /**
     * Tap receiver. onClick calls it without a check, so it has to be set before rows can be
     * tapped.
     */
    ListOnItemClickListener onItemClickListener;

    public CollectListAdapter(List<CollectListDataBean> mList, Context mContext) {
        this.mList=mList;
        this.mContext = mContext;
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=inflater.inflate(R.layout.module_item_personal_collect,viewGroup,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder= (ItemHolder) viewHolder;
        // Concatenating with "" renders a null value as the text "null". The options text keeps
        // its layout value.
        itemHolder.collectTimeTv.setText(""+Util.subStr(mList.get(i).getAddtime()));
        itemHolder.collectTitleTv.setText(""+mList.get(i).getResourcetitle());
    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }


    public void setOnItemClickListener(ListOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.collect_time_tv)
        TextView collectTimeTv;
        @BindView(R.id.collect_options_tv)
        TextView collectOptionsTv;
        @BindView(R.id.collect_title_tv)
        TextView collectTitleTv;


        public ItemHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because the two setOnClickListener calls need the bound
            // views.
            ButterKnife.bind(this, itemView);
            collectOptionsTv.setOnClickListener(this);
            collectTitleTv.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) means the row was removed or is not yet laid out, and the tap is
            // dropped instead of being reported.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.collect_options_tv:
                    // The position is taken at tap time, so it reflects inserts or removals made
                    // since the row was bound.
                    onItemClickListener.onExChangeItemClickListener(getAdapterPosition());
                    break;
                case R.id.collect_title_tv:
                    onItemClickListener.onListItemClickListener(getAdapterPosition());
                    break;

            }
        }
    }

}
