/*
 * Fetches a list of reports and routes the reply to the attached view. The success branch picks
 * one of two view calls depending on whether any items came back. Failures and transport errors go
 * to the shared base view methods, and every branch is skipped once the view has detached.
 */
package com.fenvoza.railway.app.module.firstline.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.BrokeBean;

import java.util.Map;

public class BrokeListPresenter extends BaseMVPPresenter<BrokeListContract.View> implements BrokeListContract.Presenter {
    @Override
    public void getBrokeListData(Map<String, String> datas) {
        RequestUtils.init().getBrokeListData(datas, new BaseObserver<BrokeBean>() {
            @Override
            protected void onHandleSuccess(BrokeBean infosBeans) {
                if (isViewAttached()) {
                    // A null or empty data list means the request returned no items, so the view
                    // is told there is nothing more to show instead of being handed an empty list.
                    if (infosBeans.getData() == null || infosBeans.getData().size() == 0) {
                        getView().showNoMoreData();
                    } else {
                        getView().showBrokeListDatas(infosBeans.getData());
                    }
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String reLogin) {
                if (isViewAttached()) {
                    // A true reLogin flag lets the view ask the user to log in again.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
