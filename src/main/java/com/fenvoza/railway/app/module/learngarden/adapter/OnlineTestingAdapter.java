/*
 * Lists online tests in a RecyclerView: each row shows a test title and passes a tap on the row,
 * with its position, to the listener given through setListener. onCreateViewHolder inflates one
 * row layout, which ItemHolder binds through ButterKnife. onBindViewHolder fills it from the
 * LearnGardenChildBean at the position.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;

import java.util.List;

public class OnlineTestingAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<LearnGardenChildBean> mList;
    LayoutInflater inflater;
    /**
     * Read when a row is tapped, so setting it after rows are bound still takes effect; with none
     * set, taps do nothing.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }
    public OnlineTestingAdapter(Context mContext, List<LearnGardenChildBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_online_testing, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder holder1 = (ItemHolder) holder;
        // A null entry gets an empty title and no click handler.
        if (mList.get(position)!=null){
            // Concatenating with "" turns a null title into the text "null".
            holder1.itemOnlineTestingTv.setText(""+mList.get(position).getTitle());
            // A new listener per bind replaces the one from the row this holder showed before,
            // keeping the reported position current.
            holder1.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onItemClickListener(position);
                    }
                }
            });
        } else {
            holder1.itemOnlineTestingTv.setText("");
            // Clearing the listener stops a recycled holder from reporting an earlier row's
            // position.
            holder1.item.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_online_testing_tv)
        TextView itemOnlineTestingTv;
        /**
         * Bound but never written by this adapter, so it keeps whatever the layout defines.
         */
        @BindView(R.id.item_online_testing_start_learn_tv)
        TextView itemOnlineTestingStartLearnTv;
        @BindView(R.id.rel_item_secretary_test)
        RelativeLayout item;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
