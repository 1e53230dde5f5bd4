/*
 * Holds a response whose payload is a list of special-topic entries, on top of the fields it
 * inherits from BaseBean.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

/**
 * describe：专题模块bean
 */
public class SpecailTopicBean extends BaseBean {
    private List<SpecialTopicDataBean> data;

    public List<SpecialTopicDataBean> getData() {
        return data;
    }

    public void setData(List<SpecialTopicDataBean> data) {
        this.data = data;
    }
}
