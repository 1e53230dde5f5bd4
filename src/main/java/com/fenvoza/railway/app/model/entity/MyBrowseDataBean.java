package com.fenvoza.railway.app.model.entity;

/**
 * One browsed entry with every field read as text.
 */
public class MyBrowseDataBean {
    private String id;
    /**
     * id and resid are separate keys, so the entry's own id and its resource id can differ.
     */
    private String resid;
    private String restype;
    private String catalogname;
    private String restitle;
    /**
     * Date text for DateUtil.parse or Util.subStr.
     */
    private String addtime;

    public String getId() {
        return id;
    }

    public String getResid() {
        return resid;
    }

    public String getRestype() {
        return restype;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public String getRestitle() {
        return restitle;
    }

    public String getAddtime() {
        return addtime;
    }
}
