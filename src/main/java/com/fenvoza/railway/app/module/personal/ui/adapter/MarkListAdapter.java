/*
 * Shows bookmark entries in a RecyclerView, one row per MyMarkDataBean in mList, each labelled
 * with its 1-based position, title and summary. onCreateViewHolder inflates a row and
 * onBindViewHolder fills it by position. Each holder forwards taps on the content area and on the
 * options text to the listener stored by setOnItemClickListener, passing the row's current adapter
 * position.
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

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.ListOnItemClickListener;
import com.fenvoza.railway.app.model.entity.MyMarkDataBean;

import java.util.List;

public class MarkListAdapter extends RecyclerView.Adapter {
    List<MyMarkDataBean> mList;//这是我的数据的对象，等会儿需要传入，在设置适配器时进行
    Context mContext;
    LayoutInflater inflater;
    /**
     * Receives row clicks. It must be set before any row is tapped, because onClick calls it
     * directly.
     */
    ListOnItemClickListener onItemClickListener;

    public MarkListAdapter(List<MyMarkDataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent, while the parent's layout params are still applied.
        View view = inflater.inflate(R.layout.module_item_personal_mark, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Position 0 shows the label followed by 1, and position 4 by 5. The "" + prefix on the
        // next lines turns a null title or summary into the text null instead of throwing.
        itemHolder.markNumberTv.setText("书签" + (i + 1));
        itemHolder.markTitleTv.setText("" + mList.get(i).getRestitle());
        itemHolder.markContentTv.setText("" + mList.get(i).getSummary());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before its data arrives.
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.book_mark_icon)
        ImageView bookMarkIcon;
        @BindView(R.id.mark_number_tv)
        TextView markNumberTv;
        @BindView(R.id.mark_options_tv)
        TextView markOptionsTv;
        @BindView(R.id.mark_title_tv)
        TextView markTitleTv;
        @BindView(R.id.mark_content_tv)
        TextView markContentTv;
        @BindView(R.id.mark_content_ll)
        LinearLayout markContentLl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            markOptionsTv.setOnClickListener(this);
            markContentLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder no longer maps to a data row, for example when it was
            // just removed and layout is pending. The tap is dropped so the listener never
            // receives -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.mark_content_ll:
                    onItemClickListener.onListItemClickListener(getAdapterPosition());//当点击item的各支部分时，回调该方法
                    break;
                case R.id.mark_options_tv:
                    onItemClickListener.onExChangeItemClickListener(getAdapterPosition());//当点击item的操作按钮时回调该方法
                    break;
            }
        }
    }

    public void setOnItemClickListener(ListOnItemClickListener mListOnItemClickListener) {
        this.onItemClickListener = mListOnItemClickListener;
    }

}
