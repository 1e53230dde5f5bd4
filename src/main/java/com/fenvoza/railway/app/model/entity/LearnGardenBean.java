/*
 * Holds one learning-garden response: a rule id, a learn score, a resource type, two privilege
 * strings and a list of LearnGardenFatherBean entries, each behind plain accessors.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class LearnGardenBean extends BaseBean {

    private String ruleid;
    private String learnscore;
    private String resType;
    /**
     * centerpriv and highpriv are Strings, so any flag values they carry must be compared as text.
     */
    private String centerpriv;
    private String highpriv;
    private List<LearnGardenFatherBean> data;

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public String getLearnscore() {
        return learnscore;
    }

    public void setLearnscore(String learnscore) {
        this.learnscore = learnscore;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getCenterpriv() {
        return centerpriv;
    }

    public void setCenterpriv(String centerpriv) {
        this.centerpriv = centerpriv;
    }

    public String getHighpriv() {
        return highpriv;
    }

    public void setHighpriv(String highpriv) {
        this.highpriv = highpriv;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean; it
     * is null until setData is called.
     */
    public List<LearnGardenFatherBean> getData() {
        return data;
    }

    public void setData(List<LearnGardenFatherBean> data) {
        this.data = data;
    }
}
