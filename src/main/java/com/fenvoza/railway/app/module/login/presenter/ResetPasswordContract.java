/*
 * Pairs the reset-password screen with its presenter: the request takes the user name and a
 * parameter map, and the view receives only a message.
 */
package com.fenvoza.railway.app.module.login.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;

import java.util.Map;

/**
 * 重置密码
 */

public interface ResetPasswordContract {
    interface View extends BaseContract.BaseView {
        //获取重置密码数据
        void showResetPassword(String message);
    }

    interface Presenter extends BaseContract.BasePresenter<ResetPasswordContract.View> {
        //重置密码
        void getResetPasswordData(String username, Map<String, String> params);
    }
}
