/*
 * Sends one search request built from the caller's parameter map and passes the outcome to the
 * attached view. A response with items goes to showSearchResultDatas. A null or empty list goes to
 * showNoMoreData, so the view never gets an empty list from here. Failures and errors go to
 * showFailsMsg and showError. Each callback first checks that a view is still attached, because
 * the response can arrive after detachView.
 */
package com.fenvoza.railway.app.module.search.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.SearchResultBean;

import java.util.Map;

public class SearchResultPresenter extends BaseMVPPresenter<SearchResultContract.View> implements SearchResultContract.Presenter {
    @Override
    public void getSearchResultData(Map<String, String> map) {
        RequestUtils.init().getSearchResultData(map, new BaseObserver<SearchResultBean>() {
            @Override
            protected void onHandleSuccess(SearchResultBean searchResultBean) {
                if (isViewAttached()) {
                    if (searchResultBean.getData() == null || searchResultBean.getData().size() == 0) {
                        getView().showNoMoreData();
                    } else {
                        getView().showSearchResultDatas(searchResultBean.getData());
                    }
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String failData) {
                if (isViewAttached()) {
                    // failData is read as a flag: Boolean.parseBoolean gives true only for the
                    // text "true" in any letter case, and false for anything else, including null.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(failData));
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
