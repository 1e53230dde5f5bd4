/*
 * Submits an avatar change through RequestUtils. It forwards the full CommonUseBean on success,
 * the server message plus a flag parsed from extra on a handled failure, or a generic error
 * otherwise. Nothing reaches the view after it detaches.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.CommonUseBean;

import java.util.Map;

public class ChangeAvatarPresenter extends BaseMVPPresenter<ChangeAvatarContract.View> implements ChangeAvatarContract.Presenter {
    @Override
    public void getChangeAvatarData(Map<String, String> params) {
        RequestUtils.init().getChangeAvatarData(params, new BaseObserver<CommonUseBean>() {
            @Override
            protected void onHandleSuccess(CommonUseBean changeBeans) {
                if (isViewAttached()) {
                    // Unlike the message-only presenters, this one sends the whole response object
                    // to the view.
                    getView().showChangeAvatar(changeBeans);
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    // extra parses to true only when it reads "true", ignoring case.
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
