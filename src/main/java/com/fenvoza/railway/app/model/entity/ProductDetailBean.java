package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

/**
 * BaseBean status plus four text fields at the same JSON level; cloudintegral is text, so it needs
 * parsing before any comparison.
 */
public class ProductDetailBean extends BaseBean {
    private String name;
    private String cloudintegral;
    private String introduction;
    private String logo;

    public String getName() {
        return name;
    }

    public String getCloudintegral() {
        return cloudintegral;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLogo() {
        return logo;
    }
}
