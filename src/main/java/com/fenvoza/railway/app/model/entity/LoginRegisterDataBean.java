package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

/**
 * A user record returned with BaseBean's status fields, every field kept as text and mapped to the
 * JSON key of the same name. Nothing here stores or checks any value; the fields stay null when
 * their keys are absent.
 */
public class LoginRegisterDataBean extends BaseBean {
    private String username;
    private String realname;
    private String mobile;
    private String email;
    /**
     * token is a plain string with no handling in this class.
     */
    private String token;
    /**
     * memberid is text rather than a number, so it is compared as a string.
     */
    private String memberid;
    private String logofile;
    private String branchname;
    private String stations;
    private String jobstate;
    private String sex;
    private String ethnicgroup;
    private String politicalstatus;
    private String joblevel;
    /**
     * Kept as String, so any leading zeros survive parsing.
     */
    private String idnumber;
    private String address;
    /**
     * aboutappid and contactusid are separate text keys.
     */
    private String aboutappid;
    private String contactusid;

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getLogofile() {
        return logofile;
    }

    public String getBranchname() {
        return branchname;
    }

    public String getStations() {
        return stations;
    }

    public String getJobstate() {
        return jobstate;
    }

    public String getSex() {
        return sex;
    }

    public String getEthnicgroup() {
        return ethnicgroup;
    }

    public String getPoliticalstatus() {
        return politicalstatus;
    }

    public String getJoblevel() {
        return joblevel;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAboutappid() {
        return aboutappid;
    }

    public String getContactusid() {
        return contactusid;
    }
}
