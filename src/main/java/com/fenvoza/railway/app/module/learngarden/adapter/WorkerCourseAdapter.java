/*
 * Shows a two-level list of worker courses: each parent row has a group header (an icon and a
 * name) and holds a nested RecyclerView that a WorkerCourseChildAdapter fills with the group's
 * items. onBindViewHolder reads one DataBean and sets the header. When the group has items, it
 * also builds a fresh child adapter for that group. Header clicks and child-row clicks both go to
 * the single OnTwoListClickListener given to setOnItemClickListener, with the parent position, the
 * child position and a tag that tells the two apart. The listener field is read at click time, so
 * it may be set after binding.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.WorkerCourseBean;

import java.util.List;

/**
 * 员工课程adapter
 */

public class WorkerCourseAdapter extends RecyclerView.Adapter<WorkerCourseAdapter.ViewHodler> {
    private LayoutInflater      inflater;
    private Context             mContext;
    /**
     * Kept as passed to the constructor and read at bind time; a null list yields zero rows.
     */
    private List<WorkerCourseBean.DataBean> mList;

    public WorkerCourseAdapter(Context context, List<WorkerCourseBean.DataBean> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_learn_garden, parent, false);
        return new ViewHodler(view);
    }

    /**
     * A null entry leaves the row's views as they are and registers no click handlers.
     */
    @Override public void onBindViewHolder(ViewHodler hodler, final int fatherPosition) {
        final WorkerCourseBean.DataBean dataBean = mList.get(fatherPosition);
        if (dataBean == null) {
            return;
        }
        String catalogid = dataBean.getCatalogid();
        String name;
        if (TextUtils.isEmpty(dataBean.getName())) {
            name = "";
        } else {
            name = dataBean.getName();
        }
        hodler.tvLvLearngardenTop.setText(name);
        // The icon is picked by exact match on the group name. Names other than these three clear
        // the icon here.
        if ("必读课程".equals(name)) {
            hodler.ivLvLearngardenTop.setImageResource(R.mipmap.required_course_icon);
        } else if ("学习公告".equals(name)) {
            hodler.ivLvLearngardenTop.setImageResource(R.mipmap.learning_bulletin_icon);
        } else if ("线上测试".equals(name)) {
            hodler.ivLvLearngardenTop.setImageResource(R.mipmap.icon_online_testing);
        } else {
            hodler.ivLvLearngardenTop.setImageDrawable(null);
        }
        // A header click passes -1 as the child position and the tag "top"; fatherPosition is the
        // position captured when this row was bound.
        hodler.relLvLearngardenTop.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onTwoListClickListener != null) {
                    onTwoListClickListener.clickPosition(fatherPosition, -1, "top");
                }
            }
        });

        // With no items, the nested list is hidden and no new child adapter is made, so any
        // adapter already on it stays attached while it is hidden.
        if (dataBean.getList() == null || dataBean.getList().isEmpty()) {
            hodler.lvLearngardenList.setVisibility(View.GONE);
            return;
        }
        hodler.lvLearngardenList.setVisibility(View.VISIBLE);
        // A new child adapter is created on every bind of a group with items and attached before
        // its data arrives; setDataList then notifies it of the full contents.
        final WorkerCourseChildAdapter adapter = new WorkerCourseChildAdapter(mContext);
        hodler.lvLearngardenList.setAdapter(adapter);
        adapter.setDataList(dataBean.getList());
        // A child click reports this row's fatherPosition plus the child's index within the group,
        // tagged "list". For example, the third item of the second group gives clickPosition(1, 2,
        // "list").
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override public void onItemClickListener(final int position) {
                if (onTwoListClickListener != null) {
                    onTwoListClickListener.clickPosition(fatherPosition, position, "list");
                }
            }
        });
    }

    @Override public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lv_learngarden_top) ImageView ivLvLearngardenTop;
        @BindView(R.id.tv_lv_learngarden_top) TextView tvLvLearngardenTop;
        @BindView(R.id.rel_lv_learngarden_top) RelativeLayout relLvLearngardenTop;
        @BindView(R.id.lv_learngarden_list) RecyclerView lvLearngardenList;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets its own LinearLayoutManager for its nested list, created once here
            // and not on every bind; auto-measure lets the nested list size itself to its rows
            // inside the outer row.
            LinearLayoutManager manager =
                    new LinearLayoutManager(WorkerCourseAdapter.this.mContext);
            manager.setAutoMeasureEnabled(true);
            lvLearngardenList.setLayoutManager(manager);
        }
    }

    public interface OnTwoListClickListener {
        void clickPosition(int fatherPosition, int childPosition, String tag);
    }

    private OnTwoListClickListener onTwoListClickListener;

    /**
     * Replaces any earlier listener; with null, both click paths skip the call.
     */
    public void setOnItemClickListener(OnTwoListClickListener itemClickListener) {
        this.onTwoListClickListener = itemClickListener;
    }
}
