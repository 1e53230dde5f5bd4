/*
 * Sends a registration request through RequestUtils, passing the user name apart from the
 * parameter map, and maps success, fail and error replies onto view calls. Each callback checks
 * isViewAttached first, so a reply that arrives after the view detaches is dropped.
 */
package com.fenvoza.railway.app.module.login.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.LoginRegisterDataBean;

import java.util.Map;

public class RegisterPresenter extends BaseMVPPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void getRegisterData(String userName, Map<String, String> params) {
        RequestUtils.init().getRegisterDatas(userName, params, new BaseObserver<LoginRegisterDataBean>() {
            @Override
            protected void onHandleSuccess(LoginRegisterDataBean loginDataBean) {
                if (isViewAttached()) {
                    // Registration returns the same bean type as login, and it is passed on
                    // unchanged.
                    getView().showUserName(loginDataBean);
                }
            }

            @Override
            protected void onHandleFail(int status, String msg, String reLogin) {
                if (isViewAttached()) {
                    // The reLogin is passed on as true only for "true" in any case.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    // The error text is not passed on, and fail replies likewise drop the status
                    // code.
                    getView().showError();
                }
            }
        });
    }
}
