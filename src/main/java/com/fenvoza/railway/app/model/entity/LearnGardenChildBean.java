/*
 * Describes one learning item together with the replies posted on it. The outer class keeps the
 * item, author and branch data as plain Strings, plus a list of the nested ReplyBean type.
 * ReplyBean reuses JSON key names such as addtime and content, but its Java fields carry an X
 * suffix. Gson's SerializedName maps each suffixed field back to the plain key, so items and
 * replies read the same keys while staying distinct Java members.
 */
package com.fenvoza.railway.app.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * It extends nothing, so it has only the fields declared here.
 */
public class LearnGardenChildBean {
    private String realname;
    private String addtime;
    private String content;
    private String username;
    private String learntime;
    private String learnscore;
    private String learnstatus;
    private String score;
    private String id;
    private String title;
    private String publishdate;
    private String contenttypeid;
    /**
     * restype is written all in lower case, as in SeniorManageBean.RankListData, while
     * LearnGardenBean spells its field resType.
     */
    private String restype;
    /**
     * There are two pairs of branch fields: branchinnercode with branchname, and the authorbranch
     * versions of both. Setting one pair leaves the other unchanged.
     */
    private String branchinnercode;
    private String authorbranchinnercode;
    private String branchname;
    private String authorbranchname;
    /**
     * These are the nested replies for this item. The list is null until set, and getReply returns
     * the same list reference.
     */
    private List<ReplyBean> reply;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLearntime() {
        return learntime;
    }

    public void setLearntime(String learntime) {
        this.learntime = learntime;
    }

    public String getLearnscore() {
        return learnscore;
    }

    public void setLearnscore(String learnscore) {
        this.learnscore = learnscore;
    }

    public String getLearnstatus() {
        return learnstatus;
    }

    public void setLearnstatus(String learnstatus) {
        this.learnstatus = learnstatus;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }

    public void setContenttypeid(String contenttypeid) {
        this.contenttypeid = contenttypeid;
    }

    public String getRestype() {
        return restype;
    }

    public void setRestype(String restype) {
        this.restype = restype;
    }

    public String getBranchinnercode() {
        return branchinnercode;
    }

    public void setBranchinnercode(String branchinnercode) {
        this.branchinnercode = branchinnercode;
    }

    public String getAuthorbranchinnercode() {
        return authorbranchinnercode;
    }

    public void setAuthorbranchinnercode(String authorbranchinnercode) {
        this.authorbranchinnercode = authorbranchinnercode;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getAuthorbranchname() {
        return authorbranchname;
    }

    public void setAuthorbranchname(String authorbranchname) {
        this.authorbranchname = authorbranchname;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * Holds one reply. The class is static nested, so it can be created without an outer
     * LearnGardenChildBean instance.
     */
    public static class ReplyBean {
        /**
         * Gson reads and writes this field under the key addtime, not addtimeX, so the serialized
         * key matches the outer class's addtime even though the Java name differs.
         */
        @SerializedName("addtime")
        private String addtimeX;
        @SerializedName("realname")
        private String realnameX;
        @SerializedName("content")
        private String contentX;
        /**
         * Maps to the key id. Renaming idX changes only the Java code, while changing the
         * annotation value changes the key that is read and written.
         */
        @SerializedName("id")
        private String idX;
        /**
         * This field has no SerializedName, so its key is the field name branchname itself.
         */
        private String branchname;
        @SerializedName("username")
        private String usernameX;
        /**
         * This field is also unannotated, so it maps to the key userbranchinnercode, whereas the
         * outer class uses branchinnercode.
         */
        private String userbranchinnercode;

        /**
         * The accessor names keep the X suffix of their fields, so callers use getIdX rather than
         * getId.
         */
        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getContentX() {
            return contentX;
        }

        public void setContentX(String contentX) {
            this.contentX = contentX;
        }

        public String getUsernameX() {
            return usernameX;
        }

        public void setUsernameX(String usernameX) {
            this.usernameX = usernameX;
        }

        public String getUserbranchinnercode() {
            return userbranchinnercode;
        }

        public void setUserbranchinnercode(String userbranchinnercode) {
            this.userbranchinnercode = userbranchinnercode;
        }

        public String getAddtimeX() {
            return addtimeX;
        }

        public void setAddtimeX(String addtimeX) {
            this.addtimeX = addtimeX;
        }

        public String getRealnameX() {
            return realnameX;
        }

        public void setRealnameX(String realnameX) {
            this.realnameX = realnameX;
        }

        public String getBranchname() {
            return branchname;
        }

        public void setBranchname(String branchname) {
            this.branchname = branchname;
        }
    }
}
