/*
 * Shows the options of one online quiz question as rows, each with its key tag, its option text
 * and a checked or unchecked box taken from the option's selected flag. The owner fills the rows
 * with setListData, switches to result mode with setResultShow once answering is over, and
 * receives row taps through setListener; both setters redraw every row. In result mode taps are
 * ignored, because binding removes the row's click handler.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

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
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.QuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线答题题目选项适配器
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHodler> {

    /**
     * The adapter's own list, created on the first setListData and refilled there; until then it
     * is null, which getItemCount reports as zero rows.
     */
    private List<QuestionBean.DataBean.OptionsBean> mList;
    private Context mContext;
    private LayoutInflater inflater;

    // 是否显示结果
    private boolean isShowResult;

    public QuestionAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given options into the adapter's own list, so later changes to the caller's list
     * do not show until this is called again; a null argument fails in addAll.
     */
    public void setListData(List<QuestionBean.DataBean.OptionsBean> options) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(options);
        notifyDataSetChanged();
    }

    //设置当前选项是否显示结果，如果选项答题结束，显示并不可再选择
    public void setResultShow(boolean result) {
        isShowResult = result;
        notifyDataSetChanged();
    }
    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_online_question, parent, false);
        ViewHodler item = new ViewHodler(view);
        return item;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, final int position) {
        QuestionBean.DataBean.OptionsBean optionsBean = mList.get(position);
        String key = optionsBean.getKey();
        // The key gets a trailing dot, so key A shows as "A.".
        holder.tvLvOnlineQuestionTag.setText(key + ".");
        String value = optionsBean.getValue();
        holder.tvLvOnlineQuestionOption.setText(value);
        if (optionsBean.isSelected()) {
            holder.ivLvOnlineQuestion.setImageResource(R.mipmap.icon_cb_focus);
        } else {
            holder.ivLvOnlineQuestion.setImageResource(R.mipmap.icon_cb_unfocus);
        }

        // 如果显示结果，选项则不可选择
        if (isShowResult) {
            holder.linLvOnlineQuestion.setOnClickListener(null);
        } else {
            holder.linLvOnlineQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the position captured when this row was bound; with no listener
                        // set, the tap does nothing.
                        listener.onItemClickListener(position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lv_online_question)
        ImageView ivLvOnlineQuestion;
        @BindView(R.id.tv_lv_online_question_tag)
        TextView tvLvOnlineQuestionTag;
        @BindView(R.id.tv_lv_online_question_option)
        TextView tvLvOnlineQuestionOption;
        @BindView(R.id.lin_lv_online_question)
        LinearLayout linLvOnlineQuestion;
        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped position; it may stay null, which the click handler checks.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
