/*
 * Declares one presenter serving two lists, points and products, and a view whose callbacks are
 * shared between them, so showNoMoreData and the inherited error methods alone cannot tell which
 * request finished.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.PointListDataBean;
import com.fenvoza.railway.app.model.entity.ProductListDataBean;

import java.util.List;
import java.util.Map;

public interface PointListContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPointListData(Map<String,String> params);
        void getProductListData(Map<String,String> params);
    }

    interface View extends BaseContract.BaseView {
        /**
         * scoreCount travels beside the point list and is only delivered when that list has
         * entries.
         */
        void showPointListDatas(List<PointListDataBean> pointListBean, String scoreCount);
        void showProductListDatas(List<ProductListDataBean> productListDataBeans);
        void showNoMoreData();
        /**
         * "point" or "product": the list whose request the next callback answers.
         */
        void setAnswerType(String type);
    }
}
