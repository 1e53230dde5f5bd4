/*
 * Sends a reset-password request through RequestUtils and forwards the reply to the view. Each
 * callback first checks isViewAttached, so a reply that arrives after detach is dropped.
 */
package com.fenvoza.railway.app.module.login.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;

import java.util.Map;

public class ResetPasswordPresenter extends BaseMVPPresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    @Override
    public void getResetPasswordData(String username, Map<String, String> params) {
        // Only a plain BaseBean is expected, so success carries nothing but its message.
        RequestUtils.init().getResetPasswordData(username, params, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().showResetPassword(baseBean.getMessage());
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
                    // The error text, and on fail the status code, are not forwarded.
                    getView().showError();
                }
            }
        });
    }
}
