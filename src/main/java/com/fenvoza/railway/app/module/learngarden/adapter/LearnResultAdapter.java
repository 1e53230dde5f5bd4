package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;

import java.util.List;

/**
 * Answer sheet of a submitted test: one numbered marker per question, in the accent colour when
 * the answer was right and in red otherwise.
 */
public class LearnResultAdapter extends RecyclerView.Adapter {
    List<QuestionResultBean.AnswerreportBean> mList;
    Context mContext;
    LayoutInflater inflater;

    public LearnResultAdapter(List<QuestionResultBean.AnswerreportBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.module_item_learn_result, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Markers are numbered from 1 in the order of the report.
        itemHolder.learnResultNumTv.setText("" + (i + 1));
        // Only "true" counts as right; "false", null and any other value show as wrong.
        if ("true".equals(mList.get(i).getIscorrect())) {
            itemHolder.learnResultNumTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            itemHolder.learnResultNumTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.result_red));
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.learn_result_num_tv)
        TextView learnResultNumTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
