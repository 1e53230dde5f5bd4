/*
 * Fetches news detail through RequestUtils and hands each outcome to the attached view. A success
 * shows the detail, a handled failure shows the server message, and any other error shows the
 * generic error state.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;

import java.util.Map;

public class AboutSoftwarePresenter extends BaseMVPPresenter<AboutSoftwareContract.View> implements AboutSoftwareContract.Presenter {
    @Override
    public void getContentDetail(String newsId, Map<String, String> params) {
        RequestUtils.init().getNewsDetailDatas(newsId, params, new BaseObserver<NewsDetailBean>() {
            @Override
            protected void onHandleSuccess(NewsDetailBean detailBean) {
                // Each callback checks isViewAttached first, because the reply arrives
                // asynchronously and the view may have gone by then.
                if (isViewAttached()) {
                    getView().showContentDetail(detailBean);
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    // extra is turned into a flag for showFailsMsg. Boolean.parseBoolean gives
                    // true only for "true" in any letter case, so null or other text gives false.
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
