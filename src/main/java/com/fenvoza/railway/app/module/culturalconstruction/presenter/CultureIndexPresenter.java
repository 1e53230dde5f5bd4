/*
 * Fetches culture-construction data through RequestUtils and passes each outcome to the attached
 * view. Both requests route results the same way: success goes to a show method, a failure with an
 * error code goes to showFailsMsg with a re-login flag, and an error goes to showError. Every
 * callback first checks isViewAttached, so a reply that arrives after detachView is ignored.
 */
package com.fenvoza.railway.app.module.culturalconstruction.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.model.entity.NewsListBean;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;

import java.util.List;
import java.util.Map;

public class CultureIndexPresenter extends BaseMVPPresenter<CultureIndexContract.View> implements CultureIndexContract.Presenter {
    @Override
    public void getCultureIndexData(String apiToken) {
        // Only the menu icons and banner pictures of IndexData are passed on.
        RequestUtils.init().getCultureIndexData(apiToken, new BaseObserver<IndexData>() {
            @Override
            protected void onHandleSuccess(IndexData mData) {
                if (isViewAttached()) {
                    getView().showCultureIndexData(mData.getIconmenu(), mData.getCiclepicture());
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String errorMsg, String resultstate) {
                if (isViewAttached()) {
                    // The third value is a string; Boolean.parseBoolean turns "true" in any letter
                    // case into true and anything else, including null, into false.
                    getView().showFailsMsg(errorMsg, Boolean.parseBoolean(resultstate));
                }
            }

            @Override
            protected void onHandleError(String errormsg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getCulturalContentData(Map<String, String> params) {
        RequestUtils.init().getNewsListDatas( params, new BaseObserver<NewsListBean>() {
            @Override
            protected void onHandleSuccess(NewsListBean mData) {
                if (isViewAttached()) {
                    List<NewsListDataBean> data = mData.getData();
                    // A null or empty page is reported through showNoMoreData, so
                    // showCulturalContentData only receives non-empty lists.
                    if (mData.getData() != null && mData.getData().size() != 0) {
                        getView().showCulturalContentData(data);
                    } else {
                        getView().showNoMoreData();
                    }


                }
            }


            @Override
            protected void onHandleFail(int code, String message, String reLogin) {
                if (isViewAttached()) {
                    getView().showFailsMsg(message, Boolean.parseBoolean(reLogin));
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
