/*
 * Requests the start-up page data and passes the outcome to GuideContract.View. Success goes to
 * showLogoData, a failure status goes to showFailsMsg, and an error goes to showError.
 */
package com.fenvoza.railway.app.module.guide.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.StartUpPageBean;

/**
 * Callbacks reach the view only while it is attached; otherwise results are dropped.
 */
public class GuidePresenter extends BaseMVPPresenter<GuideContract.View> implements GuideContract.Presenter {
    @Override
    public void getStartUpPage() {
        RequestUtils.init().getStartUpPageData(new BaseObserver<StartUpPageBean>() {
            @Override
            protected void onHandleSuccess(StartUpPageBean startUpPageBean) {
                if (isViewAttached()) {
                    getView().showLogoData(startUpPageBean);
                }
            }

            @Override
            protected void onHandleFail(int status, String message, String error) {
                if (isViewAttached()) {
                    // Boolean.parseBoolean turns the error string into the flag. Only "true" in
                    // any letter case gives true, and null or any other text gives false. status
                    // is not used.
                    getView().showFailsMsg(message, Boolean.parseBoolean(error));
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
