/*
 * Requests LearnGardenBean data with a map built by the caller and sends the outcome to the
 * attached view: the bean on success, the message on failure, or a generic error otherwise.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.LearnGardenBean;

import java.util.Map;

public class LearnSecretaryPresenter extends BaseMVPPresenter<LearnSecretaryContract.View> implements LearnSecretaryContract.Presenter {
    @Override
    public void getLearnSecreateryData(Map<String, String> map) {
        // This presenter adds no keys to the map, so the caller must supply every request
        // parameter.
        RequestUtils.init().getLearnSecretary(map, new BaseObserver<LearnGardenBean>() {
            @Override
            protected void onHandleSuccess(LearnGardenBean learnGardenBean) {
                if (isViewAttached()) {
                    getView().showLearnSecretaryData(learnGardenBean);
                }
            }


            @Override
            protected void onHandleFail(int code, String msg, String dialog) {
                if (isViewAttached()) {
                    // parseBoolean gives true only for the text "true" in any case, so a null or
                    // any other dialog value gives false.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(dialog));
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
