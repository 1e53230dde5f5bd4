package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

/**
 * BaseBean status plus a data list of LearnGardenChildBean, the same item type that
 * LearnGardenFatherBean holds.
 */
public class LeadershipMessageBean extends BaseBean {
    private List<LearnGardenChildBean> data;

    public List<LearnGardenChildBean> getData() {
        return data;
    }
}
