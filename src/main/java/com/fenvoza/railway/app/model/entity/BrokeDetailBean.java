/*
 * One detail response: it inherits status, message and relogin from BaseBean, and its own fields
 * sit at the same JSON level, so one object's top-level keys fill both. Each field maps to the
 * JSON key of the same name.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

public class BrokeDetailBean extends BaseBean {
    private String title;
    private String summary;
    private String authorrealname;
    private String publishdate;
    private String restype;
    private String contenttypeid;
    /**
     * commentnum and praisenum are text and need parsing before any arithmetic.
     */
    private String commentnum;
    private String praisenum;
    /**
     * praise and collect are separate text fields from the praisenum count, so any test on them
     * compares strings.
     */
    private String praise;
    private String collect;
    /**
     * picture and video are single strings; FileUtil.containImage can test a path by its suffix.
     */
    private String picture;
    private String video;
    private String sourceurl;
    private String logofile;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthorrealname() {
        return authorrealname;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getRestype() {
        return restype;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public String getPraise() {
        return praise;
    }

    public String getCollect() {
        return collect;
    }

    public String getPicture() {
        return picture;
    }

    public String getVideo() {
        return video;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public String getLogofile() {
        return logofile;
    }
}
