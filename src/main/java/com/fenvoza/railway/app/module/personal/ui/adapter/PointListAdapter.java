/*
 * Shows points-history records in a RecyclerView, one row per PointListDataBean in mList, with the
 * source name, a signed change, the time added and the resulting score. Rows are only inflated and
 * filled. Neither the adapter nor its holder handles clicks.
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
import com.fenvoza.railway.app.model.entity.PointListDataBean;

import java.util.List;

public class PointListAdapter extends RecyclerView.Adapter {
    List<PointListDataBean> mList;//这是我的数据的对象，等会儿需要传入，在设置适配器时进行
    Context mContext;
    LayoutInflater inflater;

    public PointListAdapter(List<PointListDataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.module_item_myponit_recode, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.pointSourceTv.setText("" + mList.get(i).getSourcename());
        // The sign comes from the type field alone. Type "income" with value 20 shows +20, while
        // any other type, null included, shows -20. Calling equals on the literal keeps a null
        // type from throwing.
        if ("income".equals(mList.get(i).getType())) {
            itemHolder.pointScoreTv.setText("+" + mList.get(i).getValue());
        } else {
            itemHolder.pointScoreTv.setText("-" + mList.get(i).getValue());
        }
        itemHolder.pointAddTimeTv.setText("" + mList.get(i).getAddtime());
        // A fixed label is followed by the score exactly as the bean returns it. A null score
        // shows as the text null.
        itemHolder.pointTotalScoreTv.setText("完成后积分：" + mList.get(i).getScore());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.point_source_tv)
        TextView pointSourceTv;
        @BindView(R.id.point_score_tv)
        TextView pointScoreTv;
        @BindView(R.id.point_add_time_tv)
        TextView pointAddTimeTv;
        @BindView(R.id.point_total_score_tv)
        TextView pointTotalScoreTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
