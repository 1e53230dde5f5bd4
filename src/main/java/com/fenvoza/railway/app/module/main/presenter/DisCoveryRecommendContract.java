/*
 * Pairs a presenter that requests hot news using a parameter map with a view that receives the
 * resulting list of news beans.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;

import java.util.List;
import java.util.Map;

public interface DisCoveryRecommendContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getHotNewsData(Map<String, String> map);
    }

    interface View extends BaseContract.BaseView {
        void showHotNewsData(List<NewsListDataBean> list);
    }
}
