/*
 * Adds one read-only SMS code string to BaseBean, and nothing here sets it.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

public class SmsBean extends BaseBean {
    private String smscode;

    public String getSmscode() {
        return smscode;
    }
}
