/*
 * Contract for binding a mobile number. The presenter sends a verification-code request and a bind
 * request; the view receives the code with its message, and the bind result message.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;

import java.util.Map;

public interface BindMobileContract {

    interface View extends BaseContract.BaseView {
        /**
         * 获取绑定手机数据
         */
        void showBindMobile(String message);

        void showMobileCode(String code, String mesg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 请求绑定手机数据
         */
        void getBindMobileData(Map<String, String> params);

        void getMobileCodeData(Map<String, String> params);
    }
}
