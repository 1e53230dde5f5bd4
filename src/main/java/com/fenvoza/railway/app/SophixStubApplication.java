/*
 * Stub Application that starts the Sophix hot-patch engine before the real application,
 * AppContext, is created. attachBaseContext installs MultiDex first and then configures
 * SophixManager with the installed version name and a listener that only logs. The @SophixEntry
 * annotation on the nested class names AppContext as the application to hand over to.
 * AppContext.onCreate later calls queryAndLoadNewPatch on the manager initialised here.
 */
package com.fenvoza.railway.app;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication{

    private final String TAG = "SophixStubApplication";
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex goes in before Sophix starts, so classes outside the primary dex can be loaded
        // during patch setup.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix(){
        // Used only if the package lookup throws. The exception is swallowed and this literal is
        // reported as the app version.
        String appVersion = "1.0.5";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null,null)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Only the success code and the restart-needed code are logged; all other
                    // codes pass silently.
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == PatchStatus.CODE_LOAD_SUCCESS) {
                            // 表明补丁加载成功
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();

    }

    @Keep
    @SophixEntry(AppContext.class)
    static class RealApplicationStub {}
}
