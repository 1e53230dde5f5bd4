/*
 * Fills the rows of a learning-garden list in a RecyclerView. One content-type code, fixed at
 * construction, decides for every row which parts of the item layout show, which text and colours
 * they get, and which badge image appears. onCreateViewHolder inflates one layout for all rows,
 * and ViewHodler binds its views through ButterKnife. onBindViewHolder then reads the DataBean at
 * the position, plus its learning status for the course types, to pick a style. A tap on a row is
 * passed with its position to the listener set through setOnItemClickListener, if one is set by
 * then.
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
import com.fenvoza.railway.app.model.entity.ListLearnGardenBean;

import java.util.List;

public class ListLearnGardenAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<ListLearnGardenBean.DataBean> mList;
    private LayoutInflater inflater;
    /**
     * Compared as a string against "11" to "18" and "other". Any other value, including null,
     * falls to the last branch, which titles rows by name instead of title.
     */
    private String contentType;

    /**
     * Read when the row is tapped rather than when it is bound, so a listener set after rows are
     * bound still receives their clicks.
     */
    private OnItemClickListener onItemClickListener;

    public ListLearnGardenAdapter(Context context, List<ListLearnGardenBean.DataBean> mList, String contentType) {
        this.mList = mList;
        this.contentType = contentType;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_learn_garden, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHodler hodler = (ViewHodler) holder;
        // The list is read directly, so it must still hold at least as many entries as
        // getItemCount last reported.
        final ListLearnGardenBean.DataBean bean = mList.get(position);
        // These start empty, so a bean without a title shows a blank title rather than the text of
        // the row this holder showed before.
        String title = "";
        String learnstatus = "";
        String score = "";
        String learnscore = "";

        // Article-like types: the top block shows without its badge, the bottom block shows
        // without its button, and the score line is reused for the publish date.
        if (TextUtils.equals("11", contentType) ||
                TextUtils.equals("12", contentType)||
                TextUtils.equals("13", contentType)||
                TextUtils.equals("other",contentType))
        {
            if (!TextUtils.isEmpty(bean.getTitle())) {
                title = bean.getTitle();
            }

            // Branches set the visibility of each block they rely on because a recycled holder
            // keeps whatever the previous row's status left behind.
            hodler.relLvListTop.setVisibility(View.VISIBLE);
            hodler.tvLvListTop.setVisibility(View.GONE);

            hodler.relLvListBottom.setVisibility(View.VISIBLE);
            hodler.tvLvListBottom.setVisibility(View.GONE);

            String publishdate = bean.getPublishdate();
            hodler.tvLvListScroe.setText(publishdate);
        }
        else if (TextUtils.equals("14", contentType)) {
            // Course rows with credits: status "2" shows the credits earned, taken from
            // learnscore. Other statuses show the credits on offer, taken from score, with a
            // continue or start button.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                title = bean.getTitle();
            }
            hodler.relLvListTop.setVisibility(View.VISIBLE);
            hodler.tvLvListTop.setVisibility(View.GONE);

            hodler.relLvListBottom.setVisibility(View.VISIBLE);
            // Made visible here and hidden again below when the status is "2", so the later
            // setting wins for finished rows.
            hodler.tvLvListBottom.setVisibility(View.VISIBLE);
            bean.getEvalperson();
            learnstatus = bean.getLearnstatus();
            score = bean.getScore();
            learnscore = bean.getLearnscore();
            //    学习状态（0，未学习；1，已学习未完成；2，已完成）
            //2,展示--已完成样式
            if (TextUtils.equals("2", learnstatus)) {
                // For status "2", learnscore "3" gives the text 已获得 3 学分 in the accent colour. The
                // button is hidden, but its background is still switched to the finished image.
                hodler.tvLvListBottom.setVisibility(View.GONE);
                hodler.tvLvListScroe.setText("已获得 " + learnscore + " 学分");
                hodler.tvLvListScroe.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_67));
                hodler.tvLvListBottom.setBackgroundResource(R.mipmap.icon_learn_finish);
            }
            //1。展示－－继续学习
            else if (TextUtils.equals("1", learnstatus)) {
                hodler.tvLvListBottom.setVisibility(View.VISIBLE);
                hodler.tvLvListScroe.setText("可获得 " + score + " 学分");
                hodler.tvLvListScroe.setTextColor(ContextCompat.getColor(mContext, R.color.c_39c));
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_31e));
                hodler.tvLvListBottom.setBackgroundResource(R.mipmap.icon_continue_learn);
            }
            //展示--开始学习样式
            else {
                // Any status other than "1" or "2", including null or empty, is styled as not yet
                // started.
                hodler.tvLvListBottom.setVisibility(View.VISIBLE);
                hodler.tvLvListScroe.setText("可获得 " + score + " 学分");
                hodler.tvLvListScroe.setTextColor(ContextCompat.getColor(mContext, R.color.c_39c));
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_31e));
                hodler.tvLvListBottom.setBackgroundResource(R.mipmap.icon_start_learn);
            }


        }
        else if (TextUtils.equals("15", contentType)) {
            // Title-only rows: the bottom block is hidden, and the top badge shows finished,
            // continue or start according to the status.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                title = bean.getTitle();
            }

            hodler.relLvListBottom.setVisibility(View.GONE);
            hodler.relLvListTop.setVisibility(View.VISIBLE);
            hodler.tvLvListTop.setVisibility(View.VISIBLE);
            learnstatus = bean.getLearnstatus();
            if (TextUtils.equals("2", learnstatus)) {
                hodler.tvLvListTop.setBackgroundResource(R.mipmap.icon_learn_finish);
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_395));
            }
            else if (TextUtils.equals("1", learnstatus)) {
                hodler.tvLvListTop.setBackgroundResource(R.mipmap.icon_continue_learn);
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_31e));
            }
            else {
                hodler.tvLvListTop.setBackgroundResource(R.mipmap.icon_start_learn);
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_31e));
            }
        }else if (TextUtils.equals("16", contentType)){

            // Bare title rows with neither badge nor bottom block; type "18" below is handled the
            // same way.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                title = bean.getTitle();
            }

            hodler.relLvListBottom.setVisibility(View.GONE);
            hodler.relLvListTop.setVisibility(View.VISIBLE);
            hodler.tvLvListTop.setVisibility(View.GONE);
            hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext,R.color.c_31e));
        }else if (TextUtils.equals("17", contentType)) {
            // Same layout as type "14", but the figure always comes from score and is labelled
            // 云积分. For example, score "5" with status "2" gives 已获得 5 云积分.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                title = bean.getTitle();
            }
            hodler.relLvListTop.setVisibility(View.VISIBLE);
            hodler.tvLvListTop.setVisibility(View.GONE);

            hodler.relLvListBottom.setVisibility(View.VISIBLE);
            hodler.tvLvListBottom.setVisibility(View.VISIBLE);
            bean.getEvalperson();
            learnstatus = bean.getLearnstatus();
            score = bean.getScore();
            if (TextUtils.equals("2", learnstatus)) {
                hodler.tvLvListBottom.setVisibility(View.GONE);
                hodler.tvLvListScroe.setText("已获得 " + score + " 云积分");
                hodler.tvLvListScroe.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_395));
                hodler.tvLvListBottom.setBackgroundResource(R.mipmap.icon_learn_finish);
            }
            else if (TextUtils.equals("1", learnstatus)) {
                hodler.tvLvListBottom.setVisibility(View.VISIBLE);
                hodler.tvLvListScroe.setText("可获得 " + score + " 云积分");
                hodler.tvLvListScroe.setTextColor(ContextCompat.getColor(mContext, R.color.c_395));
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_31e));
                hodler.tvLvListBottom.setBackgroundResource(R.mipmap.icon_continue_learn);
            }
            else {
                hodler.tvLvListBottom.setVisibility(View.VISIBLE);
                hodler.tvLvListScroe.setText("可获得 " + score + " 云积分");
                hodler.tvLvListScroe.setTextColor(ContextCompat.getColor(mContext, R.color.c_395));
                hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_31e));
                hodler.tvLvListBottom.setBackgroundResource(R.mipmap.icon_start_learn);
            }
        }else if (TextUtils.equals("18", contentType)){

            if (!TextUtils.isEmpty(bean.getTitle())) {
                title = bean.getTitle();
            }

            hodler.relLvListBottom.setVisibility(View.GONE);
            hodler.relLvListTop.setVisibility(View.VISIBLE);
            hodler.tvLvListTop.setVisibility(View.GONE);
            hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext,R.color.c_31e));
        }else {
            // 其他类型用名称作标题，并显示开始测试图标
            if (!TextUtils.isEmpty(bean.getName())) {
                title = bean.getName();
            }
            // The top block and its badge both show, the whole bottom block is hidden, and the
            // title colour is fixed because no status is read here.
            hodler.relLvListTop.setVisibility(View.VISIBLE);
            hodler.tvLvListTop.setVisibility(View.VISIBLE);

            hodler.relLvListBottom.setVisibility(View.GONE);
            hodler.tvLvListBottom.setVisibility(View.GONE);

            hodler.tvLvListTitle.setTextColor(ContextCompat.getColor(mContext,R.color.c_31e));
            hodler.tvLvListTop.setBackgroundResource(R.mipmap.icon_satrt_test);
        }

        // Set once after all branches; an empty string clears the text a recycled holder still
        // carries.
        hodler.tvLvListTitle.setText(title);

        // A new listener is attached on every bind, replacing the one from the row this holder
        // showed before, so the reported position is the one bound last.
        hodler.linLvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the seven views of one row. ButterKnife fills the annotated fields through
     * ListLearnGardenAdapter$ViewHodler_ViewBinding, so the fields must not be private.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_lv_list_top)
        TextView tvLvListTop;
        @BindView(R.id.tv_lv_list_title)
        TextView tvLvListTitle;
        @BindView(R.id.rel_lv_list_top)
        RelativeLayout relLvListTop;
        @BindView(R.id.tv_lv_list_bottom)
        TextView tvLvListBottom;
        @BindView(R.id.tv_lv_list_scroe)
        TextView tvLvListScroe;
        @BindView(R.id.rel_lv_list_bottom)
        RelativeLayout relLvListBottom;
        @BindView(R.id.lin_lv_list)
        LinearLayout linLvList;


        public ViewHodler(View itemView) {
            super(itemView);
            // Must run before any bind, since onBindViewHolder uses these fields without null
            // checks.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
