/*
 * Wraps a list of ProductListDataBean items; getData hands back the stored reference, so edits to
 * it change this bean.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class ProductListBean extends BaseBean{
    private List<ProductListDataBean> data;

    public List<ProductListDataBean> getData() {
        return data;
    }

    public void setData(List<ProductListDataBean> data) {
        this.data = data;
    }
}
