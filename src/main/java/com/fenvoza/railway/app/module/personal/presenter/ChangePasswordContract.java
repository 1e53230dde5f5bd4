/*
 * Links a view that shows the server message after a password change with a presenter that submits
 * the change from a parameter map.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;

import java.util.Map;

public interface ChangePasswordContract {

    interface View extends BaseContract.BaseView {
        /**
         * 更改密码结果跟新
         */
        void showChangePassword(String message);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 请求修改密码
         */
        void getChangePasswordData(Map<String, String> params);

    }
}
