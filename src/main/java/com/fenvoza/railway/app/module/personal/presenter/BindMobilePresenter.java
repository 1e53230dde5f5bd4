/*
 * Runs two independent requests through RequestUtils. One sends a captcha and passes the returned
 * code and message to the view; the other binds the mobile and passes on the server's message.
 * Both share the same failure handling: the server message on a handled failure, a generic error
 * otherwise. Every callback touches the view only while it is attached.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.SmsBean;

import java.util.Map;

public class BindMobilePresenter extends BaseMVPPresenter<BindMobileContract.View> implements BindMobileContract.Presenter {
    @Override
    public void getMobileCodeData(Map<String, String> params) {
        RequestUtils.init().sendLoginCaptcha(params, new BaseObserver<SmsBean>() {

            @Override
            protected void onHandleSuccess(SmsBean smsBean) {
                if (isViewAttached()) {
                    // The code returned by the server is passed along with the message, so the
                    // view receives the code itself, not just a notice that it was sent.
                    getView().showMobileCode(smsBean.getSmscode(), smsBean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case; null or
                    // other text yields false.
                    getView().showFailsMsg(message, Boolean.parseBoolean(extra));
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

    @Override
    public void getBindMobileData(Map<String, String> params) {
        RequestUtils.init().getBindMobileData(params, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean bindBeans) {
                if (isViewAttached()) {
                    // Only the message text of the BaseBean reaches the view.
                    getView().showBindMobile(bindBeans.getMessage());
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    getView().showFailsMsg(message, Boolean.parseBoolean(extra));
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
