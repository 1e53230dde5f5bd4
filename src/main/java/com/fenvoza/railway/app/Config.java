/*
 * Reads and writes settings in one private SharedPreferences file named config, opened through the
 * application context on every call. Strings default to empty and booleans to false when a key is
 * missing. Writes use apply.
 */
package com.fenvoza.railway.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置，所有键值存于同一个 SharedPreferences。
 * getValue/setValue 与 getStringValue/setStringValue 读写同一份数据。
 */
public class Config {

    private static final String PREFS_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        // The application context keeps no Activity alive; the platform caches the preferences
        // object per name, so reopening it on each call is cheap.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key) {
        // A missing key gives the empty string, never null.
        return prefs(context).getString(key, "");
    }

    public static void setStringValue(Context context, String key, String value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // new value, but a crash before the disk write can lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        return getStringValue(context, key);
    }

    public static void setValue(Context context, String key, String value) {
        setStringValue(context, key, value);
    }

    public static boolean getBooleanValue(Context context, String key) {
        // A key stored as a string makes getBoolean throw ClassCastException.
        return prefs(context).getBoolean(key, false);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
