/*
 * Pairs the forgot-password screen with its presenter: the presenter takes request parameters as
 * string maps, and the view receives either the result bean or an SMS code with its message.
 */
package com.fenvoza.railway.app.module.login.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.ForgetPasswordBean;

import java.util.Map;

public interface ForgetPasswordContract {

    interface View extends BaseContract.BaseView {
        //获取数据
        void showForgetPassword(ForgetPasswordBean forgetPasswordBean);

        //获取手机验证码
        void showMobileCode(String smscode, String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<ForgetPasswordContract.View> {
        //获取数据
        void getForgetPassword(Map<String, String> params);

        //获取手机验证码
        void getMobileCodeData(Map<String, String> params);
    }
}
