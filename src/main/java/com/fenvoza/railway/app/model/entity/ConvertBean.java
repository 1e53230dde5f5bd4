/*
 * Holds one string field whose own name starts with get, so its accessors are
 * getGetMethodIntroduction and setGetMethodIntroduction.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

public class ConvertBean extends BaseBean{
    private String getMethodIntroduction;

    public String getGetMethodIntroduction() {
        return getMethodIntroduction;
    }

    public void setGetMethodIntroduction(String getMethodIntroduction) {
        this.getMethodIntroduction = getMethodIntroduction;
    }
}
