/*
 * Runs two railway news requests with the caller's parameter maps, both decoding to the same bean
 * type, and forwards the bean's list to the attached view. The list request treats a null or empty
 * list as a separate case and reports it through showNoMoreData, while the newspaper request
 * forwards whatever list it gets. Failure and error outcomes go to the shared view methods
 * showFailsMsg and showError.
 */
package com.fenvoza.railway.app.module.mediacenter.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.RailwayNewsBean;

import java.util.Map;

public class RailwayPresenter extends BaseMVPPresenter<RailwayContract.View> implements RailwayContract.Presenter {
    @Override
    public void getRailwayNewspaperData(Map<String, String> parameter) {
        RequestUtils.init().getRailwayNewspaperData(parameter, new BaseObserver<RailwayNewsBean>() {
            @Override
            protected void onHandleSuccess(RailwayNewsBean data) {
                if (isViewAttached()) {
                    // The list goes to the view unchecked, so a null or empty list reaches
                    // showRailwayNewspaperData as is.
                    getView().showRailwayNewspaperData(data.getData());
                }
            }

            @Override
            protected void onHandleFail(int code, String errorMsg, String reLogin) {
                if (isViewAttached()) {
                    // Only "true" in any case gives true, and any other reLogin, including null,
                    // gives false.
                    getView().showFailsMsg(errorMsg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getRailwayNewslistData(Map<String, String> parameter) {
        RequestUtils.init().getRailwayNewsListData(parameter, new BaseObserver<RailwayNewsBean>() {
            @Override
            protected void onHandleSuccess(RailwayNewsBean data) {
                if (isViewAttached()) {
                    // Null is tested first so size is never called on a null list; for example, a
                    // response with 0 rows leads to showNoMoreData, while one with 3 rows passes
                    // all 3 to showRailwayNewslistData.
                    if (data.getData() == null || data.getData().size() == 0) {
                        getView().showNoMoreData();
                    } else {
                        getView().showRailwayNewslistData(data.getData());
                    }
                }
            }

            @Override
            protected void onHandleFail(int code, String errorMsg, String reLogin) {
                if (isViewAttached()) {
                    getView().showFailsMsg(errorMsg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
