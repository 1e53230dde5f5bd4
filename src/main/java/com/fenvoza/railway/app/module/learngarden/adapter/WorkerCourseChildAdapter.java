/*
 * Shows the course items of one group as rows, each with a title, and picks which study and test
 * parts of a row are visible from the item's resource type and learning status. Data comes in only
 * through setDataList, which copies the given items into an internal list and refreshes the whole
 * adapter. Before the first call the adapter reports zero rows. A row click reports only the
 * item's position to the OnItemClickListener given to setOnItemClickListener; WorkerCourseAdapter
 * adds the group position on its side.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.WorkerCourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工课程adapter
 */

public class WorkerCourseChildAdapter extends RecyclerView.Adapter<WorkerCourseChildAdapter.ViewHodler> {
    private LayoutInflater        inflater;
    private Context               mContext;
    /**
     * Null until the first setDataList; after that the same list object is cleared and refilled on
     * each call.
     */
    private List<WorkerCourseBean.DataBean.ListBean> mList;

    public WorkerCourseChildAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * dataList must not be null, since addAll would throw. Items are copied into mList, so later
     * changes to the caller's list do not reach the adapter until the next call.
     */
    public void setDataList(List<WorkerCourseBean.DataBean.ListBean> dataList) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_worker_course_list, parent, false);
        return new ViewHodler(view);
    }

    @Override public void onBindViewHolder(ViewHodler hodler, final int position) {
        // No null check is made here, unlike in the parent adapter, so every item in the list must
        // be non-null.
        WorkerCourseBean.DataBean.ListBean listBean = mList.get(position);
        String title;
        if (TextUtils.isEmpty(listBean.getTitle())) {
            title = "";
        } else {
            title = listBean.getTitle();
        }
        hodler.tvLvWorkercourseListTitle.setText(title);
        String evalperson = listBean.getEvalperson();
        String learnstatus = listBean.getLearnstatus();
        String restype = listBean.getRestype();
        // Resource type "17" shows the study and test areas but hides the test label, and sets the
        // score text and colors from learnstatus. Type "18" shows only the test area, without its
        // label. Any other type, null included, shows the test area together with its label.
        if (TextUtils.equals("17", restype)) {
            hodler.relLvWorkercourseListStudy.setVisibility(View.VISIBLE);
            hodler.relLvWorkercourseListTest.setVisibility(View.VISIBLE);
            hodler.tvLvWorkercourseListTest.setVisibility(View.GONE);
            // score is concatenated as it is, so a null score appears as the text null inside the
            // message.
            String score = listBean.getScore();
            // A finished item hides the study label, shows the earned-score text in colorAccent
            // and colors the title c_395.
            if (TextUtils.equals("2", learnstatus)) {//2已学习 1正在学习
                hodler.tvLvWorkercourseListStudy.setVisibility(View.GONE);
                hodler.tvLvWorkercourseListScroe.setText("已获得 " + score + " 云积分");
                hodler.tvLvWorkercourseListScroe.setTextColor(ContextCompat.getColor(mContext,
                        R.color.colorAccent));
                hodler.tvLvWorkercourseListTitle.setTextColor(ContextCompat.getColor(mContext,
                        R.color.c_395));
                hodler.tvLvWorkercourseListStudy.setBackgroundResource(R.mipmap.icon_learn_finish);

            } else if (TextUtils.equals("1", learnstatus)) {//1正在学习
                hodler.tvLvWorkercourseListStudy.setVisibility(View.VISIBLE);
                hodler.tvLvWorkercourseListScroe.setText("可获得 " + score + " 云积分");
                hodler.tvLvWorkercourseListScroe.setTextColor(ContextCompat.getColor(mContext,
                        R.color.c_395));
                hodler.tvLvWorkercourseListTitle.setTextColor(ContextCompat.getColor(mContext,
                        R.color.c_31e));
                hodler.tvLvWorkercourseListStudy.setBackgroundResource(R.mipmap.icon_continue_learn);

            } else {
                // Covers every learnstatus other than "1" and "2", including null and empty.
                hodler.tvLvWorkercourseListStudy.setVisibility(View.VISIBLE);
                hodler.tvLvWorkercourseListScroe.setText("可获得 " + score + " 云积分");
                hodler.tvLvWorkercourseListScroe.setTextColor(ContextCompat.getColor(mContext,
                        R.color.c_395));
                hodler.tvLvWorkercourseListTitle.setTextColor(ContextCompat.getColor(mContext,
                        R.color.c_31e));
                hodler.tvLvWorkercourseListStudy.setBackgroundResource(R.mipmap.icon_start_learn);
            }
        } else if (TextUtils.equals("18", restype)) {
            hodler.relLvWorkercourseListStudy.setVisibility(View.GONE);
            hodler.relLvWorkercourseListTest.setVisibility(View.VISIBLE);
            hodler.tvLvWorkercourseListTest.setVisibility(View.GONE);
        } else {
            hodler.relLvWorkercourseListStudy.setVisibility(View.GONE);
            hodler.relLvWorkercourseListTest.setVisibility(View.VISIBLE);
            hodler.tvLvWorkercourseListTest.setVisibility(View.VISIBLE);
        }
        // The position captured at bind time is passed unchanged to the listener.
        hodler.linLvWorkercourseList.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });

    }

    @Override public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lv_workercourse_list_test) TextView tvLvWorkercourseListTest;
        @BindView(R.id.tv_lv_workercourse_list_title) TextView tvLvWorkercourseListTitle;
        @BindView(R.id.rel_lv_workercourse_list_test) RelativeLayout relLvWorkercourseListTest;
        @BindView(R.id.tv_lv_workercourse_list_study) TextView tvLvWorkercourseListStudy;
        @BindView(R.id.tv_lv_workercourse_list_scroe) TextView tvLvWorkercourseListScroe;
        @BindView(R.id.rel_lv_workercourse_list_study) RelativeLayout relLvWorkercourseListStudy;
        @BindView(R.id.lin_lv_workercourse_list) LinearLayout linLvWorkercourseList;


        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener; with null, row clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }
}
