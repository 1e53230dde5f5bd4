/*
 * Details of one video as read-only strings: metadata, counts, share settings, the media file path
 * and a cover logo file.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

public class VideoDetailBean extends BaseBean {
    private String title;
    private String author;
    private String publishdate;
    /**
     * commentnum and praisenum are counts kept as text. Parse them before doing arithmetic, and
     * expect null when nothing has set them.
     */
    private String commentnum;
    private String praisenum;
    /**
     * praise and sharepriv are also strings, not booleans. The code that reads them decides what
     * each value means.
     */
    private String praise;
    private String sharepriv;
    private String shareurl;
    private String summary;
    private String filepath;
    private String logofile;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishdate() {
        return publishdate;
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

    public String getSharepriv() {
        return sharepriv;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getSummary() {
        return summary;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getLogofile() {
        return logofile;
    }
}
