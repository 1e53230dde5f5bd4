/*
 * Fetches a news list through RequestUtils with the caller's map and routes the outcome to the
 * view. Success passes the bean's data list, a failure passes the server message and a transport
 * error calls showError. Each callback first checks isViewAttached, so a detached view receives
 * nothing.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.NewsListBean;

import java.util.Map;

public class DisCoveryRecommendPresenter extends BaseMVPPresenter<DisCoveryRecommendContract.View> implements DisCoveryRecommendContract.Presenter {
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
                    // parseBoolean returns true only for "true" in any letter case, so a null or
                    // other error text gives false.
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
