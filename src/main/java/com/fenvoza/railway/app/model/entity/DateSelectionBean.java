package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

/**
 * BaseBean status plus data, here one string rather than a list.
 */
public class DateSelectionBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
