// Stand-in for JPush: no push service; init is a no-op and the alias set for this device is kept here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /**
     * The alias last set, or null.
     */
    public static String getAlias() {
        return alias;
    }
}
