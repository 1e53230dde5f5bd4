/*
 * Holds one search hit as read-only strings. The class has getters but no setters and no
 * constructor with arguments, so only code that writes the private fields directly can fill it.
 */
package com.fenvoza.railway.app.model.entity;

public class SearchResultDataBean {
    private String id;
    private String restype;
    private String name;
    private String title;
    private String source;
    private String logofile;
    /**
     * The counts are kept as text. A caller that needs a number must parse them and handle null or
     * non-numeric values.
     */
    private String commentnum;
    private String praisenum;
    private String publishdate;

    public String getId() {
        return id;
    }

    public String getRestype() {
        return restype;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getLogofile() {
        return logofile;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public String getPublishdate() {
        return publishdate;
    }
}
