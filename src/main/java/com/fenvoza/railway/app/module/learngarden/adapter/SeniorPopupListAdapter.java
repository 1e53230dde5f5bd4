/*
 * Lists filter conditions from SeniorManageBean.ConidtionListData in a popup and highlights one of
 * them. Each row shows the condition's code name when the type is 1 and its name otherwise. The
 * row at selectPostion gets the c_point background with white text; all other rows get the senior
 * item colours. A tap, when a listener is set, reports the position, moves the highlight there and
 * redraws every row.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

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
import com.fenvoza.railway.app.model.entity.SeniorManageBean;

import java.util.List;

public class SeniorPopupListAdapter extends RecyclerView.Adapter{

    List<SeniorManageBean.ConidtionListData> mList;
    Context mContext;
    LayoutInflater inflater;
    int mType;
    /**
     * Index of the highlighted row. Starting at 0 makes the first condition appear chosen before
     * any tap.
     */
    int selectPostion = 0;

    public SeniorPopupListAdapter(List<SeniorManageBean.ConidtionListData> mList, Context mContext,int type) {
        this.mList = mList;
        this.mContext = mContext;
        this.mType = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_seniormanage_search, parent, false);
        ItemHolder item = new ItemHolder(view);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Marks the holder as not recyclable, so RecyclerView keeps it out of its pool for reuse
        // at another position.
        itemHolder.setIsRecyclable(false);
        SeniorManageBean.ConidtionListData searchListData = mList.get(position);
        if(mType ==0){
            String name = searchListData.getName();
            itemHolder.tvLvSeniormanageSearch.setText(""+name);
        }else if(mType ==1){
            String codename = searchListData.getCodename();
            itemHolder.tvLvSeniormanageSearch.setText(""+codename);
        }else{
            String name = searchListData.getName();
            itemHolder.tvLvSeniormanageSearch.setText(""+name);
        }


        // Each branch sets both the background and the text colour, so that after
        // notifyDataSetChanged the previously selected row returns fully to the plain colours.
        if(selectPostion == position){
            itemHolder.tvLvSeniormanageSearch.setBackgroundColor(mContext.getResources().getColor(R.color.c_point));
            itemHolder.tvLvSeniormanageSearch.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            itemHolder.tvLvSeniormanageSearch.setBackgroundColor(mContext.getResources().getColor(R.color.senior_item_bg));
            itemHolder.tvLvSeniormanageSearch.setTextColor(mContext.getResources().getColor(R.color.senior_item_txt));
        }
    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_lv_seniormanage_search)
        TextView tvLvSeniormanageSearch;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Without a listener the tap changes nothing, not even the highlight. The listener is
            // told first, then selectPostion moves, and notifyDataSetChanged rebinds all rows so
            // the old row loses its highlight and the new one gains it.
            if(onItemClickListener!=null){
                onItemClickListener.popupOnItemClickListener(getAdapterPosition());
                selectPostion = getAdapterPosition();
                notifyDataSetChanged();
            }

        }

    }

    PopupOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(PopupOnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
