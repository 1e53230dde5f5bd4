/*
 * Holds a points listing: a score count, a total and a list of PointListDataBean rows.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class PointListBean extends BaseBean {

    /**
     * scoreCount and total are Strings, so summing or comparing them needs parsing, and each is
     * null until set.
     */
    private String scoreCount;
    private String total;
    private List<PointListDataBean> data;

    public String getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(String scoreCount) {
        this.scoreCount = scoreCount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PointListDataBean> getData() {
        return data;
    }

    public void setData(List<PointListDataBean> data) {
        this.data = data;
    }
}
