/*
 * Holds four string fields of an app version record (a version name, a version code, an update log
 * and a download URL), each read and written through a plain getter and setter with no checks.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

public class AppVersionBean extends BaseBean{
    private String apkVersion;
    /**
     * The version code is kept as a String, so any numeric comparison between versions needs
     * parsing by the caller, and it is null until set.
     */
    private String apkVerCode;
    private String updateLog;
    private String apkDownloadUrl;

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getApkVerCode() {
        return apkVerCode;
    }

    public void setApkVerCode(String apkVerCode) {
        this.apkVerCode = apkVerCode;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }

    public void setApkDownloadUrl(String apkDownloadUrl) {
        this.apkDownloadUrl = apkDownloadUrl;
    }
}
