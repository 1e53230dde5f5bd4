/*
 * Wraps one list of SearchResultDataBean items; the getter returns the stored reference, which is
 * null until set.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class SearchResultBean extends BaseBean {

    private List<SearchResultDataBean> data;

    public List<SearchResultDataBean> getData() {
        return data;
    }

    public void setData(List<SearchResultDataBean> data) {
        this.data = data;
    }
}
