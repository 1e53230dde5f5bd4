package com.fenvoza.railway.app.module.learngarden.adapter;

import android.content.Context;

import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;

import java.util.List;

/**
 * Messages left for the leaders of the user's branch: the same rows as MyLeaveMessageAdapter.
 */
public class LeaderMessageAdapter extends MyLeaveMessageAdapter {

    public LeaderMessageAdapter(Context mContext, List<LearnGardenChildBean> mList) {
        super(mContext, mList);
    }
}
