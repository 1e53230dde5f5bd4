/*
 * Lists exchangeable products in a RecyclerView, one row per ProductListDataBean, showing a cover
 * image loaded by Glide, the name and a points figure. onCreateViewHolder inflates the rows and
 * onBindViewHolder fills them from mList by position. Each holder reports taps on the exchange
 * button and on the row body to the listener given to setOnItemClickListener, passing the current
 * adapter position.
 */
package com.fenvoza.railway.app.module.personal.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.ListOnItemClickListener;
import com.fenvoza.railway.app.model.entity.ProductListDataBean;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter {
    List<ProductListDataBean> mList;//这是我的数据的对象，等会儿需要传入，在设置适配器时进行
    Context mContext;
    LayoutInflater inflater;
    /**
     * Must be set before any row is tapped, because both click branches call it directly.
     */
    ListOnItemClickListener onItemClickListener;

    public ProductListAdapter(List<ProductListDataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.module_item_product_list, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Glide.with(mContext) ties the load to that context's lifecycle. Loading into the
        // holder's image view replaces any request still pending for a recycled row, so a reused
        // row does not end up showing an older cover. AppContext.glideOptions supplies the request
        // options.
        Glide.with(mContext).load(mList.get(i).getLogo()).apply(AppContext.glideOptions).into(itemHolder.productCoverIv);
        itemHolder.productTitleTv.setText("" + mList.get(i).getName());
        // The "" + prefix turns a null name or points value into the text null instead of
        // throwing.
        itemHolder.mypointPointTv.setText("" + mList.get(i).getCloudintegral());
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        @BindView(R.id.product_cover_iv)
        ImageView productCoverIv;
        @BindView(R.id.product_title_tv)
        TextView productTitleTv;
        @BindView(R.id.mypoint_point_tv)
        TextView mypointPointTv;
        @BindView(R.id.product_exchange_tv)
        TextView productExchangeTv;
        @BindView(R.id.product_item_ll)
        LinearLayout productItemLl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            productExchangeTv.setOnClickListener(this);
            productItemLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap on a holder whose row was removed or is waiting for layout has no position. It
            // is ignored so the listener never receives -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Only the exchange button and the row body are given this listener, so no other id
            // reaches this switch. An unmatched id would simply produce no callback.
            switch (view.getId()) {
                case R.id.product_exchange_tv:
                    onItemClickListener.onExChangeItemClickListener(getAdapterPosition());//当点击item的兑换按钮时回调该方法
                    break;
                case R.id.product_item_ll:
                    onItemClickListener.onListItemClickListener(getAdapterPosition());//当点击item的各支部分时，回调该方法
                    break;
            }

        }
    }

    public void setOnItemClickListener(ListOnItemClickListener mListOnItemClickListener) {
        this.onItemClickListener = mListOnItemClickListener;
    }
}
