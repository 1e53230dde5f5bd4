package com.fenvoza.railway.app.model.entity;

/**
 * One entry with five text fields; value and score stay text, so any sum needs parsing first.
 */
public class PointListDataBean {
    private String sourcename;
    private String type;
    private String value;
    /**
     * Date text for DateUtil.parse or Util.subStr.
     */
    private String addtime;
    private String score;

    public String getSourcename() {
        return sourcename;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getScore() {
        return score;
    }
}
