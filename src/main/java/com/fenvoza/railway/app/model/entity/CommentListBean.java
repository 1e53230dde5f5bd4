/*
 * One comment entry: the commenter's fields, respondent fields and a nested ChildReplayBean that
 * Gson fills from the object under the children key.
 */
package com.fenvoza.railway.app.model.entity;

public class CommentListBean {
    private String id;
    private String realname;
    private String stations;
    private String logofile;
    /**
     * supportercount is text, and isusercommsupport is a separate text flag.
     */
    private String supportercount;
    private String content;
    /**
     * Date text, readable with DateUtil.parse or cut to the day part with Util.subStr.
     */
    private String addtime;
    private String isusercommsupport;
    private String type;
    /**
     * The respondent fields are plain strings and stay null when the response has no such keys.
     */
    private String respondentrealname;
    private String respondentstations;
    /**
     * A single object, not a list, so a JSON array under children fails to parse.
     */
    private ChildReplayBean children;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getStations() {
        return stations;
    }

    public String getLogofile() {
        return logofile;
    }

    public String getSupportercount() {
        return supportercount;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getIsusercommsupport() {
        return isusercommsupport;
    }

    public String getType() {
        return type;
    }

    public String getRespondentrealname() {
        return respondentrealname;
    }

    public String getRespondentstations() {
        return respondentstations;
    }

    public ChildReplayBean getChildren() {
        return children;
    }
}
