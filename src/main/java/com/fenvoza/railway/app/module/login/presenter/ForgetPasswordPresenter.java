/*
 * Sends the forgot-password and SMS-code requests through RequestUtils and routes each reply to
 * the view. Each request gets a BaseObserver whose success, fail and error callbacks call a
 * matching view method. Each callback first checks isViewAttached, so a reply arriving after the
 * view is detached is dropped. Fail replies forward the message and the relogin flag but not the
 * status code, and errors forward no text.
 */
package com.fenvoza.railway.app.module.login.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.ForgetPasswordBean;
import com.fenvoza.railway.app.model.entity.SmsBean;

import java.util.Map;

public class ForgetPasswordPresenter extends BaseMVPPresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {

    @Override
    public void getMobileCodeData(Map<String, String> params) {
        // Uses the same sendLoginCaptcha request as the login screen to get the verification code.
        RequestUtils.init().sendLoginCaptcha(params, new BaseObserver<SmsBean>() {
            @Override
            protected void onHandleSuccess(SmsBean smsBean) {
                if (isViewAttached()) {
                    // The code and message are passed through unchecked, and the view decides what
                    // to do with them.
                    getView().showMobileCode(smsBean.getSmscode(), smsBean.getMessage());
                }

            }

            @Override
            protected void onHandleFail(int status, String msg, String reLogin) {
                if (isViewAttached()) {
                    // Boolean.parseBoolean is true only for "true" in any case. Any other reLogin,
                    // including null, passes false.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    // The error text is not passed on, because showError takes no arguments.
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getForgetPassword(Map<String, String> params) {
        RequestUtils.init().getForgetPasswordData(params, new BaseObserver<ForgetPasswordBean>() {
            @Override
            protected void onHandleSuccess(ForgetPasswordBean forgetPasswordBean) {
                if (isViewAttached()) {
                    getView().showForgetPassword(forgetPasswordBean);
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
