/*
 * Fetches course home data for a user and passes it to showHome. Failures go to showFailsMsg and
 * other errors go to showError, and only while a view is attached.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.WorkerCourseBean;

public class WorkerClassesPresetner extends BaseMVPPresenter<WorkerClassesContract.View> implements WorkerClassesContract.Presenter {
    @Override
    public void getWorkerClassData(String userName, String token) {
        // The arguments keep the contract's order, userName then token, unlike the requests of the
        // other presenters, which pass token before userName.
        RequestUtils.init().getWorkerClass(userName,token, new BaseObserver<WorkerCourseBean>() {
            @Override
            protected void onHandleSuccess(WorkerCourseBean workerCourseBean) {
                if (isViewAttached()) {
                    getView().showHome(workerCourseBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String dialog) {
                if (isViewAttached()) {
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
