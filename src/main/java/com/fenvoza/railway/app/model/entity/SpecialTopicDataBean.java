/*
 * Read-only record of a special topic: its name, alias and logo file as strings, with getters and
 * no setters.
 */
package com.fenvoza.railway.app.model.entity;

public class SpecialTopicDataBean {
    private String name;
    private String alias;
    private String logofile;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getLogofile() {
        return logofile;
    }
}
