/*
 * Shared status, message and relogin fields for response classes that extend it; there are no
 * setters, so Gson fills them by reflection.
 */
package com.fenvoza.android.http;

import java.io.Serializable;

/**
 * 接口返回的公共字段：status 为 1 表示成功，message 为提示信息，relogin 为 "Y" 时需要重新登录
 */
public class BaseBean implements Serializable {

    /**
     * A response without a status key leaves 0 here, which does not count as success.
     */
    private int status;
    private String message;
    private String relogin;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRelogin() {
        return relogin;
    }
}
