/*
 * Holds just one string, a logo file reference, behind a plain getter and setter.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

public class CommonUseBean extends BaseBean {
    private String logofile;

    public String getLogofile() {
        return logofile;
    }

    public void setLogofile(String logofile) {
        this.logofile = logofile;
    }
}
