/*
 * Has the same shape as NewsListBean: one list of NewsListDataBean items behind a getter and
 * setter.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class RailwayNewsBean extends BaseBean {

    private List<NewsListDataBean> data;

    public List<NewsListDataBean> getData() {
        return data;
    }

    public void setData(List<NewsListDataBean> data) {
        this.data = data;
    }
}
