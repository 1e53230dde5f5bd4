package com.fenvoza.railway.app.model.entity;

/**
 * One news list item, also used for IndexData's hotnews, with every field read as text and null
 * when its key is absent.
 */
public class NewsListDataBean {
    private String id;
    private String restype;
    private String title;
    private String source;
    private String logofile;
    /**
     * Counts are text and need parsing before arithmetic.
     */
    private String commentnum;
    private String praisenum;
    /**
     * publishdate and nowdate are separate text values; DateUtil.parse reads either one.
     */
    private String publishdate;
    /**
     * externallinks is a plain string next to id, and this class does not pick between them.
     */
    private String externallinks;
    private String nowdate;
    private String sourcetitle;

    public String getId() {
        return id;
    }

    public String getRestype() {
        return restype;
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

    public String getExternallinks() {
        return externallinks;
    }

    public String getNowdate() {
        return nowdate;
    }

    public String getSourcetitle() {
        return sourcetitle;
    }
}
