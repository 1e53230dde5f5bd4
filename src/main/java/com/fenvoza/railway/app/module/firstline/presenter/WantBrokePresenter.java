/*
 * Submits a new report as a multipart upload and loads report details for the submission screen.
 * Each method forwards its arguments to RequestUtils with an observer whose success branch calls a
 * request-specific view method. Failure and error branches use the shared base view methods. Every
 * branch first checks that the view is still attached, so a late response after the screen closes
 * is dropped.
 */
package com.fenvoza.railway.app.module.firstline.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.BrokeDetailBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WantBrokePresenter extends BaseMVPPresenter<WantBrokeContract.View> implements WantBrokeContract.Presenter {
    @Override
    public void getWantBrokeData(Map<String, RequestBody> dataMap, MultipartBody.Part files) {
        // The form fields go as named RequestBody parts and the attachment as a single
        // MultipartBody.Part.
        RequestUtils.init().getAddBrokeData(dataMap, files, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean infosBeans) {
                if (isViewAttached()) {
                    // Concatenating with an empty string always yields a String; a null message
                    // reaches the view as the text "null".
                    getView().showBrokeResultDatas(infosBeans.getMessage() + "");
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String reLogin) {
                if (isViewAttached()) {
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

    @Override
    public void getBrokeDetailData(String id, Map<String, String> datas) {
        // Same detail request and result handling as the detail screen's presenter, so the
        // submission screen can show an existing report's contents.
        RequestUtils.init().getBrokeDetailData(id, datas, new BaseObserver<BrokeDetailBean>() {
            @Override
            protected void onHandleSuccess(BrokeDetailBean infosBeans) {
                if (isViewAttached()) {
                    getView().showBrokeDetailDatas(infosBeans);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String reLogin) {
                if (isViewAttached()) {
                    // Server-side failures keep their message and re-login flag, while transport
                    // errors below drop their text.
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
