package com.fenvoza.railway.app.module.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名操作
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    /**
     * 设置别名
     */
    private static final int ACTION_SET = 2;

    /**
     * Request number passed to JPush with each operation; callers bump it before each request.
     */
    public static int sequence;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * Only the set action (2) is handled; any other action is logged and ignored.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            default:
                Log.e(TAG, "unsupported action: " + tagAliasBean.action);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
    }
}
