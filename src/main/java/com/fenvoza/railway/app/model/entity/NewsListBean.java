/*
 * Wraps a list of NewsListDataBean items; both the setter and the getter pass the reference
 * through unchanged.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class NewsListBean extends BaseBean {
    private List<NewsListDataBean> data;

    public void setData(List<NewsListDataBean> data) {
        this.data = data;
    }

    public List<NewsListDataBean> getData() {
        return data;
    }
}
