/*
 * Sends login and SMS-code requests through RequestUtils and turns each reply into a view call.
 * Every observer callback checks isViewAttached first, so replies that arrive after the view is
 * detached are dropped. Fail replies pass the message and the relogin flag without the status
 * code, and errors pass no text.
 */
package com.fenvoza.railway.app.module.login.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.LoginRegisterDataBean;
import com.fenvoza.railway.app.model.entity.SmsBean;

import java.util.Map;

public class LoginPresenter extends BaseMVPPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void getLoginData(Map<String, String> params) {
        // The request parameters are handed to RequestUtils exactly as given.
        RequestUtils.init().getLoginDatas(params, new BaseObserver<LoginRegisterDataBean>() {
            @Override
            protected void onHandleSuccess(LoginRegisterDataBean loginDataBean) {
                if (isViewAttached()) {
                    // The whole result bean goes to the view unchanged.
                    getView().showUserName(loginDataBean);
                }
            }

            @Override
            protected void onHandleFail(int status, String msg, String reLogin) {
                if (isViewAttached()) {
                    // The reLogin string becomes true only when it reads "true" in any case.
                    // Otherwise it is false.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    // The error message is not forwarded, because showError takes no arguments.
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getMobileCodeData(Map<String, String> params) {
        // Uses the same request and handling as the code request in ForgetPasswordPresenter.
        RequestUtils.init().sendLoginCaptcha(params, new BaseObserver<SmsBean>() {
            @Override
            protected void onHandleSuccess(SmsBean smsBean) {
                if (isViewAttached()) {
                    // The code and message are passed on as received.
                    getView().showMobileCode(smsBean.getSmscode(), smsBean.getMessage());
                }

            }

            @Override
            protected void onHandleFail(int status, String msg, String reLogin) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
