// Stand-in for Sophix (hot-fix): callback for the outcome of a patch query.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
