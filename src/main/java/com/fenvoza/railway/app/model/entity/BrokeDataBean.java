/*
 * One list item as the JSON converter fills it; there are no setters, so values arrive by
 * reflection, and a key absent from the response leaves its field null. Every field is a String,
 * numbers and dates included.
 */
package com.fenvoza.railway.app.model.entity;

public class BrokeDataBean {
    private String id;
    private String restype;
    private String auditstatus;
    private String authorface;
    private String realname;
    private String branchname;
    private String isgood;
    private String logofile;
    private String title;
    /**
     * Counts are text, so they need parsing before arithmetic; StringUtil.isNull also treats the
     * text null as empty.
     */
    private String commentnum;
    private String praisenum;
    /**
     * Date text: Util.subStr keeps the part before the first whitespace, and DateUtil.parse reads
     * it with one of three patterns.
     */
    private String publishdate;
    private String addtime;

    public String getId() {
        return id;
    }

    public String getRestype() {
        return restype;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public String getAuthorface() {
        return authorface;
    }

    public String getRealname() {
        return realname;
    }

    public String getBranchname() {
        return branchname;
    }

    public String getIsgood() {
        return isgood;
    }

    public String getLogofile() {
        return logofile;
    }

    public String getTitle() {
        return title;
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

    public String getAddtime() {
        return addtime;
    }
}
