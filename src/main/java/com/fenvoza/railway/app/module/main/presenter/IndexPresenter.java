/*
 * Drives the index screen with two independent requests through RequestUtils: one takes an API
 * token and returns the full index payload, the other takes a query map and returns hot news. Each
 * result reaches the view only while it is attached. Failures map to showFailsMsg and transport
 * errors to showError.
 */
package com.fenvoza.railway.app.module.main.presenter;

import android.util.Log;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.model.entity.NewsListBean;

import java.util.Map;

public class IndexPresenter extends BaseMVPPresenter<IndexContract.View> implements IndexContract.Presenter {
    @Override
    public void getIndexData(String apiToken) {
        RequestUtils.init().getIndexData(apiToken, new BaseObserver<IndexData>() {
            @Override
            protected void onHandleSuccess(IndexData indexData) {
                if (isViewAttached()) {
                    // Splits the single IndexData response into menu, carousel, special section
                    // and hot news, in the order showIndexData declares them. The view can
                    // therefore update all of them at once.
                    getView().showIndexData(indexData.getIconmenu(), indexData.getCiclepicture(), indexData.getSpecial(), indexData.getHotnews());
                }
            }

            @Override
            protected void onHandleFail(int status, String message, String error) {
                if (isViewAttached()) {
                    // The error string becomes a flag through parseBoolean, which gives true only
                    // for "true" ignoring case.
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

    @Override
    public void getHotNewsData(Map<String, String> map) {
        RequestUtils.init().getNewsListDatas(map, new BaseObserver<NewsListBean>() {
            @Override
            protected void onHandleSuccess(NewsListBean newsListBean) {
                if (isViewAttached()) {
                    getView().showHotNewsData(newsListBean.getData());
                }
            }

            @Override
            protected void onHandleFail(int status, String message, String error) {
                if (isViewAttached()) {
                    getView().showFailsMsg(message, Boolean.parseBoolean(error));
                }
            }

            @Override
            protected void onHandleError(String message) {
                // Only this error path logs, with a fixed tag and text; the message argument is
                // not included.
                Log.e("onHandleError: ", "error");
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
