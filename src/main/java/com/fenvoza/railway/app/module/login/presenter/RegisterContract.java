/*
 * Pairs the registration screen with its presenter: the presenter takes the user name separately
 * from the other parameters, and the view receives the registration result bean.
 */
package com.fenvoza.railway.app.module.login.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.LoginRegisterDataBean;

import java.util.Map;

public interface RegisterContract {

    interface View extends BaseContract.BaseView {
        //获取注册数据
        void showUserName(LoginRegisterDataBean loginDataBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        //注册
        void getRegisterData(String userName, Map<String, String> params);

    }
}
