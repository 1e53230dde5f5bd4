package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

/**
 * BaseBean status plus msgCount as text; the JSON key must match msgCount exactly, case included.
 */
public class MsgCountBean extends BaseBean {
    private String msgCount;

    public String getMsgCount() {
        return msgCount;
    }
}
