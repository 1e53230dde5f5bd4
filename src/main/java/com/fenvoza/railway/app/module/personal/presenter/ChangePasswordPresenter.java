/*
 * Submits a password change through RequestUtils. The attached view is shown the server message on
 * success, the failure message with a flag from extra on a handled failure, or a generic error on
 * any other error.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;

import java.util.Map;

public class ChangePasswordPresenter extends BaseMVPPresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {
    @Override
    public void getChangePasswordData(Map<String, String> params) {
        RequestUtils.init().getChangePasswordData(params, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                // Checked inside each callback, because the reply comes back later and the view
                // may have detached in between.
                if (isViewAttached()) {
                    getView().showChangePassword(baseBean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    // The flag is true only for the text "true", in any letter case.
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
