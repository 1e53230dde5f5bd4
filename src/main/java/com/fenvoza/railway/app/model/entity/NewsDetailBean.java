package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

/**
 * One full detail response at BaseBean's JSON level: content, counters, flags and the learn
 * fields. Every field is a String and maps to the JSON key of the same name, as no annotations
 * rename them, so renaming a field changes the key it reads, and a missing key leaves null.
 */
public class NewsDetailBean extends BaseBean {
    private String id;
    private String restype;
    private String contenttypeid;
    private String title;
    private String author;
    private String publishdate;
    private String summary;
    /**
     * bodytext and cleartagcontent come from two keys, and this class does not derive one from the
     * other.
     */
    private String bodytext;
    private String cleartagcontent;
    /**
     * Counts as text, to parse before arithmetic; StringUtil.isNull treats the text null as empty.
     */
    private String commentnum;
    private String praisenum;
    /**
     * praise and collect are text flags, apart from the praisenum count.
     */
    private String praise;
    private String collect;
    /**
     * sharepriv and shareurl are independent strings, and nothing here checks one against the
     * other.
     */
    private String sharepriv;
    private String shareurl;
    /**
     * learnstatus through extrascore are all text, numbers included.
     */
    private String learnstatus;
    private String readtime;
    private String learntime;
    private String score;
    private String learnscore;
    /**
     * The field name is spelled as the JSON key, so changing its spelling stops it from being
     * filled.
     */
    private String recommandtime;
    private String extrascore;

    public String getId() {
        return id;
    }

    public String getRestype() {
        return restype;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getSummary() {
        return summary;
    }

    public String getBodytext() {
        return bodytext;
    }

    public String getCleartagcontent() {
        return cleartagcontent;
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

    public String getSharepriv() {
        return sharepriv;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getLearnstatus() {
        return learnstatus;
    }

    public String getReadtime() {
        return readtime;
    }

    public String getLearntime() {
        return learntime;
    }

    public String getScore() {
        return score;
    }

    public String getLearnscore() {
        return learnscore;
    }

    public String getRecommandtime() {
        return recommandtime;
    }

    public String getExtrascore() {
        return extrascore;
    }
}
