/*
 * One entry of CollectListBean's data list, with every field read as text and left null when its
 * key is absent.
 */
package com.fenvoza.railway.app.model.entity;

public class CollectListDataBean {
    private String resourceid;
    /**
     * resourcetype and resourcetypename arrive as separate keys, and this class does not tie one
     * to the other.
     */
    private String resourcetype;
    private String resourcetypename;
    private String resourcetitle;
    private String contenttype;
    /**
     * Date text that DateUtil.parse turns into the epoch when it fits no pattern.
     */
    private String addtime;

    public String getResourceid() {
        return resourceid;
    }

    public String getResourcetype() {
        return resourcetype;
    }

    public String getResourcetypename() {
        return resourcetypename;
    }

    public String getResourcetitle() {
        return resourcetitle;
    }

    public String getContenttype() {
        return contenttype;
    }

    public String getAddtime() {
        return addtime;
    }
}
