/*
 * Sends an address change for the given user through RequestUtils and reports to the attached
 * view. It passes only the server message on success, the failure message with a flag parsed from
 * extra on a handled failure, or a generic error otherwise.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;

import java.util.Map;

public class ChangeAddressPresenter extends BaseMVPPresenter<ChangeAddressContract.View> implements ChangeAddressContract.Presenter {
    @Override
    public void getChangeAddressData(String userId, Map<String, String> params) {
        RequestUtils.init().getChangeAddressData(userId, params, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // Only the message text is passed on, so the view never sees the rest of the
                    // BaseBean.
                    getView().showChangeAddressData(baseBean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    // Boolean.parseBoolean makes the flag true only for "true" in any letter case.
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
