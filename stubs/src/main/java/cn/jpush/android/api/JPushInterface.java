// Stand-in for JPush: no push service; init is a no-op, the alias set for this device is kept here, and
// openNotification stands for a tapped notification (the broadcast JPush sends the app's receiver).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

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

    /**
     * The user tapped a notification whose extras are this JSON: JPush's NOTIFICATION_OPENED broadcast to the app.
     */
    public static void openNotification(Context context, String extras) {
        context.sendBroadcast(new Intent(ACTION_NOTIFICATION_OPENED).addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra(EXTRA_EXTRA, extras));
    }
}
