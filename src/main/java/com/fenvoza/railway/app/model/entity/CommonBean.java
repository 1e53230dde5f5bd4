/*
 * Acts as one flat record for several kinds of list item. It has learning fields (times, status,
 * scores), article fields (title, author, source, logo, content) and message fields (type, sender,
 * read state and times). Every field is a String with a matching getter and setter that neither
 * validates nor converts, so any field that was never set reads as null. getReadtime is the one
 * accessor whose declared return type differs from its field.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

public class CommonBean extends BaseBean{
    /**
     * The fields from here to score describe a learnable item: its type id, its comment and praise
     * counts, a recommend time, an id, and the learner's time, status and scores.
     */
    private String contenttypeid;
    private String commentnum;
    private String praisenum;
    private String recommandtime;
    private String id;
    private String learntime;
    private String learnstatus;
    private String learnscore;
    private String score;

    /**
     * Article metadata follows: title, publication date, author, source and a logo file reference.
     */
    private String title;
    private String publishdate;
    private String author;
    private String source;
    private String logofile;

    private String content;


    /**
     * Message fields follow. readstatus and hasfav are Strings, so any flag value in them must be
     * compared as text, not as a boolean.
     */
    private String msgtype;
    private String lastreadtime;
    private String realname;
    private String sender;
    private String readstatus;//消息已读状态
    private String readtime;
    /**
     * publishtime and publishdate above are separate fields, and setting one does not change the
     * other.
     */
    private String publishtime;
    private String senderbranch;
    /**
     * The favourite flag is kept as text, and this class does not restrict which values it may
     * take.
     */
    private String hasfav;

    public String getHasfav() {
        return hasfav;
    }

    public void setHasfav(String hasfav) {
        this.hasfav = hasfav;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLogofile() {
        return logofile;
    }

    public void setLogofile(String logofile) {
        this.logofile = logofile;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }

    public void setContenttypeid(String contenttypeid) {
        this.contenttypeid = contenttypeid;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRecommandtime() {
        return recommandtime;
    }

    public void setRecommandtime(String recommandtime) {
        this.recommandtime = recommandtime;
    }

    public String getLearnstatus() {
        return learnstatus;
    }

    public void setLearnstatus(String learnstatus) {
        this.learnstatus = learnstatus;
    }

    public String getLearnscore() {
        return learnscore;
    }

    public void setLearnscore(String learnscore) {
        this.learnscore = learnscore;
    }

    public String getLearntime() {
        return learntime;
    }

    public void setLearntime(String learntime) {
        this.learntime = learntime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public String getContent() {
        return content;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public String getMsgtype() {
        return msgtype;
    }


    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }


    public String getLastreadtime() {
        return lastreadtime;
    }


    public void setLastreadtime(String lastreadtime) {
        this.lastreadtime = lastreadtime;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }


    public String getReadstatus() {
        return readstatus;
    }


    public void setReadstatus(String readstatus) {
        this.readstatus = readstatus;
    }


    /**
     * The declared return type is Object although the field is a String, so callers receive the
     * same String reference and must cast it to use String methods.
     */
    public Object getReadtime() {
        return readtime;
    }


    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }


    public String getPublishtime() {
        return publishtime;
    }


    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }


    public String getSenderbranch() {
        return senderbranch;
    }


    public void setSenderbranch(String senderbranch) {
        this.senderbranch = senderbranch;
    }
}
