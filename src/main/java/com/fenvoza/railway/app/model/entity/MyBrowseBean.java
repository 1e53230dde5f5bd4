/*
 * Wraps a single list of MyBrowseDataBean items with a plain getter and setter; the list is null
 * until set.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class MyBrowseBean extends BaseBean {
    private List<MyBrowseDataBean> data;

    public List<MyBrowseDataBean> getData() {
        return data;
    }

    public void setData(List<MyBrowseDataBean> data) {
        this.data = data;
    }
}
