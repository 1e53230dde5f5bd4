/*
 * Starts other installed apps from this one. Both launch methods first call isAppInstalled, which
 * asks the package manager and returns false when the package is unknown; if the app is missing, a
 * toast asks the user to install it instead of starting anything. goToMarket opens a store listing
 * for a package id.
 */
package com.fenvoza.railway.app.module.main.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.hjq.toast.ToastUtils;
import com.fenvoza.framework.utility.StringUtil;

/**
 * describe 跳转第三方应用
 */
public class LaunchOtherApp {
    // 干部履职系统
    public static final String APP_ACTIVITY_NAME = "io.dcloud.PandoraEntry";
    public static final String APP_PACKAGE_NAME = "io.dcloud.H5EA5B99D";
    // 钉钉
    public static final String DINGDING_APP_PACKAGE_NAME = "com.alibaba.android.rimet";

    /**
     * 启动干部履职系统
     */
    public static void launchapp(Context context, String token) {
        if (isAppInstalled(context, APP_PACKAGE_NAME)) {
            // With no token, the package's default launch entry is used; otherwise the activity is
            // named explicitly so the token can travel as the "token" extra.
            if (StringUtil.isNull(token)){
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(APP_PACKAGE_NAME);
                context.startActivity(intent);
            }else {
                Intent intent = new Intent();
                intent.setClassName(APP_PACKAGE_NAME, APP_ACTIVITY_NAME);
                intent.setFlags(101);
                intent.putExtra("token", token);
                context.startActivity(intent);
            }
        } else {
            ToastUtils.show("请先下载安装干部履职应用");
        }
    }

    public static void launchDingdingApp(Context context){
        if (isAppInstalled(context, DINGDING_APP_PACKAGE_NAME)){
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(DINGDING_APP_PACKAGE_NAME);
            context.startActivity(intent);
        }else {
            ToastUtils.show("请先下载安装钉钉应用");
        }
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isAppInstalled(Context context, String appPackageName) {
        try {
            // Flags 0 asks for no extra package detail, since only whether the lookup succeeds
            // matters.
            context.getPackageManager().getPackageInfo(appPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 跳转应用市场
     */
    public static void goToMarket(Context context, String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // If no activity can handle market links, the exception is caught and nothing happens,
            // so the caller does not crash.
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
        }
    }
}
