package com.fenvoza.railway.app.common.utils;

public class Util {

    /**
     * 截取日期：服务器时间如 "2019-05-20 10:30:00"，只显示空格前的日期部分。
     * A null gives "", and a value without a space is returned whole.
     */
    public static String subStr(String str) {
        if (str == null) {
            return "";
        }
        return str.trim().split("\\s+")[0];
    }
}
