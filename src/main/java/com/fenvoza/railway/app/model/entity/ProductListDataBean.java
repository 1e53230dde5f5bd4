package com.fenvoza.railway.app.model.entity;

/**
 * One list item with four text fields; cloudintegral needs parsing before use as a number.
 */
public class ProductListDataBean {
    private String id;
    private String name;
    private String logo;
    private String cloudintegral;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCloudintegral() {
        return cloudintegral;
    }
}
