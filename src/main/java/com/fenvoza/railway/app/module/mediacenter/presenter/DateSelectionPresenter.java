/*
 * Sends the date-selection request with the caller's parameter map and routes the outcome to the
 * attached view. On success the view gets the bean, on failure it gets the error message and a
 * relogin flag, and on error it gets a bare error signal.
 */
package com.fenvoza.railway.app.module.mediacenter.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.DateSelectionBean;

import java.util.Map;

public class DateSelectionPresenter extends BaseMVPPresenter<DateSelectionContract.View> implements DateSelectionContract.Presenter{

    @Override
    public void getDateSelectionData(Map<String, String> parameter) {
        RequestUtils.init().getDateSelectionData(parameter, new BaseObserver<DateSelectionBean>() {
            @Override
            protected void onHandleSuccess(DateSelectionBean timeSelectBean) {
                // Each callback first checks isViewAttached and drops the result when it returns
                // false, so no view method runs without an attached view.
                if (isViewAttached()){
                    getView().showDateSelectionData(timeSelectBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String errorMsg, String reLogin) {
                if (isViewAttached()){
                    getView().showFailsMsg(errorMsg,Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if (isViewAttached()){
                    getView().showError();
                }
            }
        });
    }
}
