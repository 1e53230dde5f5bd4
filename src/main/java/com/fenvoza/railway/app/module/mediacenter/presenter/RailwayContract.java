/*
 * Pairs a railway news presenter, whose newspaper and news list requests take string parameter
 * maps, with the view that shows their lists.
 */
package com.fenvoza.railway.app.module.mediacenter.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;

import java.util.List;
import java.util.Map;

public interface RailwayContract {

    interface View extends BaseContract.BaseView {
        void showRailwayNewspaperData(List<NewsListDataBean> data);
        void showRailwayNewslistData(List<NewsListDataBean> rows);
        /**
         * Called instead of the list display when a list request returns no rows.
         */
        void showNoMoreData();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getRailwayNewspaperData(Map<String, String> parameter);
        void getRailwayNewslistData(Map<String, String> parameter);
    }

}
