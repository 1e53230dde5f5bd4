/*
 * Pairs the product-detail presenter and view: the presenter takes a product id string plus
 * request parameters, and the view receives the whole ProductDetailBean, with error display coming
 * from BaseView.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.ProductDetailBean;

import java.util.Map;

public interface ProductDetailContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取产品详情
         * @param productIds
         * @param params
         */
        void getProductDetailData(String productIds, Map<String,String> params);
    }

    interface View extends BaseContract.BaseView {
        /**
         * 显示产品详情
         * @param productDetailBeans
         */
        void showProductDetailDatas(ProductDetailBean productDetailBeans);
    }
}
