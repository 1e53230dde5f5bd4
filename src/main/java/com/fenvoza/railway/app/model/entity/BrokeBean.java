/*
 * Wraps a single list of BrokeDataBean items behind a getter and setter; the list stays null until
 * set.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class BrokeBean extends BaseBean {
    private List<BrokeDataBean> data;

    public List<BrokeDataBean> getData() {
        return data;
    }

    public void setData(List<BrokeDataBean> data) {
        this.data = data;
    }
}
