/*
 * Carries three string values about support for a comment: a support value, a supporter count and
 * an anti count, stored and returned exactly as given.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

public class CommentSupportBean extends BaseBean {

    private String commSupport;
    /**
     * The counts are Strings, so any arithmetic on them needs parsing first, and an unset one is
     * null.
     */
    private String supporterCount;
    private String antiCount;

    public String getCommSupport() {
        return commSupport;
    }

    public void setCommSupport(String commSupport) {
        this.commSupport = commSupport;
    }

    public String getSupporterCount() {
        return supporterCount;
    }

    public void setSupporterCount(String supporterCount) {
        this.supporterCount = supporterCount;
    }

    public String getAntiCount() {
        return antiCount;
    }

    public void setAntiCount(String antiCount) {
        this.antiCount = antiCount;
    }
}
