/*
 * Pairs the login screen with its presenter: login and SMS-code requests take parameter maps, and
 * the view receives either the login result bean or an SMS code with its message.
 */
package com.fenvoza.railway.app.module.login.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.LoginRegisterDataBean;

import java.util.Map;

public interface LoginContract {

    interface View extends BaseContract.BaseView {
        //获取登录数据
        void showUserName(LoginRegisterDataBean loginDataBean);

        //获取手机验证码
        void showMobileCode(String smscode, String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        //登录
        void getLoginData(Map<String, String> params);

        //获取手机验证码
        void getMobileCodeData(Map<String, String> params);
    }

}
