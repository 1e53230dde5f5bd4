package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

/**
 * BaseBean status plus a list of comments; total is a separate text field, apart from the list's
 * size.
 */
public class CommentBean extends BaseBean {
    private List<CommentListBean> data;
    private String total;

    public List<CommentListBean> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
