/*
 * Emptiness checks: isNull also treats whitespace-only text and the word null in any case as
 * empty, while isEmpty treats only null and zero length as empty.
 */
package com.fenvoza.framework.utility;

/**
 * 字符串判断
 */
public class StringUtil {

    /**
     * null、空白串以及服务器返回的 "null" 都算空
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    /**
     * For example, " " is empty to isNull but not to isEmpty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
