package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

/**
 * BaseBean status plus a username string, null when the response omits it.
 */
public class ForgetPasswordBean extends BaseBean {
    private String username;

    public String getUsername() {
        return username;
    }
}
