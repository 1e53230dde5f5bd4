/*
 * Parses a date string by trying each pattern in turn and returns the epoch when none fits, rather
 * than null.
 */
package com.fenvoza.framework.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析，支持 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm" 与 "yyyy-MM-dd"
 */
public class DateUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static Date parse(String str) {
        // Longest pattern first, because SimpleDateFormat.parse ignores trailing text, so
        // "yyyy-MM-dd" would also accept a full timestamp and silently drop its time.
        for (String pattern : PATTERNS) {
            try {
                // A fresh formatter on every attempt, since SimpleDateFormat is not thread-safe; a
                // null str throws NullPointerException here.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(str.trim());
            } catch (ParseException e) {
                // 尝试下一种格式
            }
        }
        return new Date(0);
    }
}
