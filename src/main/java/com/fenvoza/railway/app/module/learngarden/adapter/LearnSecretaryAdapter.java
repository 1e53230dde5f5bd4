/*
 * Renders the learning-secretary screen as a list of groups, each row a title above a nested
 * vertical list built from that group's children. onBindViewHolder picks the nested adapter and
 * the click target from the group's name. The 留言 and 测试 branches both use OnlineTestingAdapter but
 * open different screens, and every other group uses TheoryReadingAdapter. Each click listener
 * captures the bound group's children list, so a position reported by the nested adapter is
 * resolved against the same list that adapter was built from.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;
import com.fenvoza.railway.app.model.entity.LearnGardenFatherBean;
import com.fenvoza.railway.app.module.learngarden.ui.LeaderMsgDetailActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LeadershipMessageActivity;
import com.fenvoza.railway.app.module.learngarden.ui.LearnAidsActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TestOnLineActivity;
import com.fenvoza.railway.app.module.learngarden.ui.TheoryReadingActivity;

import java.util.List;

/**
 * 学习秘书adapter: one row per group, its name above the group's items. A group whose name
 * contains "留言" lists messages left for the branch's leaders, one whose name contains "测试" lists
 * tests (OnlineTestingAdapter), any other lists articles with their learning state and credits
 * (TheoryReadingAdapter).
 */
public class LearnSecretaryAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<LearnGardenFatherBean> mList;
    LayoutInflater inflater;

    /**
     * The list is kept by reference, not copied. getItemCount and onBindViewHolder read it live,
     * so a change to it shows only after the caller notifies this adapter.
     */
    public LearnSecretaryAdapter(Context mContext, List<LearnGardenFatherBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. ItemHolder sets up the nested list's layout manager once
        // per holder, so binding only has to swap the nested adapter.
        View view = inflater.inflate(R.layout.module_item_learn_secretary, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        String name = mList.get(position).getName();
        final List<LearnGardenChildBean> children = mList.get(position).getList();
        // A null name shows as empty text and falls through to the article branch, because both
        // name checks require a non-null name.
        itemHolder.learnSecretaryTitleTv.setText(name == null ? "" : name);
        // Holders are recycled, and only the 留言 branch sets a title listener. Without this reset,
        // a holder that last showed a 留言 group would keep opening the leaders' inbox for whatever
        // group it shows next.
        itemHolder.learnSecretaryTitleTv.setOnClickListener(null);

        if (name != null && name.contains("留言")) {
            // Messages left for the leaders of the user's branch: the group name opens the leaders'
            // inbox, an item its thread.
            itemHolder.learnSecretaryTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, LeadershipMessageActivity.class));
                }
            });
            // A new nested adapter is built on every bind, so a row that scrolls back into view
            // gets a fresh one over the group's current children.
            OnlineTestingAdapter adapter = new OnlineTestingAdapter(mContext, children);
            adapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClickListener(int childPosition) {
                    // The messageId sent is that of the clicked child, looked up by the position
                    // the nested adapter reports.
                    mContext.startActivity(new Intent(mContext, LeaderMsgDetailActivity.class)
                            .putExtra("messageId", children.get(childPosition).getId())
                            .putExtra("type", "app"));
                }
            });
            itemHolder.learnSecretaryRv.setAdapter(adapter);
        } else if (name != null && name.contains("测试")) {
            OnlineTestingAdapter adapter = new OnlineTestingAdapter(mContext, children);
            // A test of the learning secretary counts for the centre group, so evalPerson is true.
            adapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClickListener(int childPosition) {
                    mContext.startActivity(new Intent(mContext, TestOnLineActivity.class)
                            .putExtra("themeID", children.get(childPosition).getId())
                            .putExtra("evalPerson", true));
                }
            });
            itemHolder.learnSecretaryRv.setAdapter(adapter);
        } else {
            TheoryReadingAdapter adapter = new TheoryReadingAdapter(mContext, children);
            // No title is passed, so the reading screens show 学习秘书 as their title. Resource
            // types 15 and 16 are learning aids, the others theory articles.
            adapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClickListener(int childPosition) {
                    // For example, a child with restype "15" or "16" opens LearnAidsActivity,
                    // while one with "3" or a null restype opens TheoryReadingActivity. The
                    // literal is the receiver of equals, so a null restype does not throw.
                    String resType = children.get(childPosition).getRestype();
                    Class<?> target = ("15".equals(resType) || "16".equals(resType)) ? LearnAidsActivity.class : TheoryReadingActivity.class;
                    mContext.startActivity(new Intent(mContext, target)
                            .putExtra("articleId", children.get(childPosition).getId())
                            .putExtra("resType", resType));
                }
            });
            itemHolder.learnSecretaryRv.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The class is non-static so its constructor can reach mContext for the nested list's layout
     * manager.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.learn_secretary_title_tv)
        TextView learnSecretaryTitleTv;
        @BindView(R.id.learn_secretary_rv)
        RecyclerView learnSecretaryRv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // Auto-measure lets the nested list take the height of its content inside the outer
            // row.
            manager.setAutoMeasureEnabled(true);
            learnSecretaryRv.setLayoutManager(manager);
        }
    }
}
