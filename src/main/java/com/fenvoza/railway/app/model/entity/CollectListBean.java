package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

/**
 * BaseBean status plus a data list, which stays null, not empty, when the response omits it.
 */
public class CollectListBean extends BaseBean {
    private List<CollectListDataBean> data;

    public List<CollectListDataBean> getData() {
        return data;
    }
}
