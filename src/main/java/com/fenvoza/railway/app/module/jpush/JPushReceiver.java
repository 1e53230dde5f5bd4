/*
 * Reacts only to the JPush notification-opened broadcast, starting MsgDetailActivity with all of
 * the broadcast's extras copied over. Every other action is ignored.
 */
package com.fenvoza.railway.app.module.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvoza.railway.app.module.main.ui.activity.MsgDetailActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：点开通知后打开消息详情，通知的附加字段（cn.jpush.android.EXTRA）由 MsgDetailActivity 读取
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent msgIntent = new Intent(context, MsgDetailActivity.class);
            msgIntent.putExtras(intent.getExtras());
            // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP closes
            // any activities above an existing MsgDetailActivity in the task instead of stacking
            // another one on top.
            msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(msgIntent);
        }
    }
}
