/*
 * Declares the two sides of the search-result screen: a presenter that takes a map of request
 * parameters, and a view that gets either a page of results or a signal that none came back.
 */
package com.fenvoza.railway.app.module.search.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.SearchResultDataBean;

import java.util.List;
import java.util.Map;

public interface SearchResultContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSearchResultData(Map<String,String> map);
    }

    interface View extends BaseContract.BaseView {
        void showSearchResultDatas(List<SearchResultDataBean> data);
        void showNoMoreData();
    }
}
