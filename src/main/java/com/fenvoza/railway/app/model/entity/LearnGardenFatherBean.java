package com.fenvoza.railway.app.model.entity;

import java.util.List;

/**
 * A named group that holds a list of LearnGardenChildBean items; it does not extend BaseBean, so
 * it carries no status fields of its own.
 */
public class LearnGardenFatherBean {
    private String name;
    private String catalogalias;
    private List<LearnGardenChildBean> list;

    public String getName() {
        return name;
    }

    public String getCatalogalias() {
        return catalogalias;
    }

    public List<LearnGardenChildBean> getList() {
        return list;
    }
}
