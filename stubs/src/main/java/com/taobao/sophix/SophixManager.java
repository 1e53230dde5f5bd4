// Stand-in for Sophix (hot-fix): settings are accepted and not used; no patch is ever found.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
    }

    /**
     * There is no patch server: the listener hears "no update".
     */
    public void queryAndLoadNewPatch() {
        if (listener != null) {
            listener.onLoad(0, PatchStatus.CODE_REQ_NOUPDATE, "no patch", 0);
        }
    }
}
