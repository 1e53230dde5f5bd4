/*
 * Holds one list of MyMarkDataBean items; the getter returns the stored reference, which is null
 * until set.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class MyMarkBean extends BaseBean {
    private List<MyMarkDataBean> data;

    public List<MyMarkDataBean> getData() {
        return data;
    }

    public void setData(List<MyMarkDataBean> data) {
        this.data = data;
    }
}
