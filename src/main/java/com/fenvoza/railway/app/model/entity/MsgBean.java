package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

/**
 * BaseBean status plus a data list of CommonBean, null when the key is absent.
 */
public class MsgBean extends BaseBean {
    private List<CommonBean> data;

    public List<CommonBean> getData() {
        return data;
    }
}
