/*
 * Pairs the order-detail presenter and view: the presenter takes the request parameters, and the
 * view receives the whole response as one ConvertBean, with error display inherited from BaseView.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.ConvertBean;

import java.util.Map;

public interface OrderDetailContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取订单详情
         * @param params
         */
        void getOrderDetailData(Map<String,String> params);
    }

    interface View extends BaseContract.BaseView {
        /**
         * 显示订单详情
         * @param orderDetailBean
         */
        void showOrderDetailDatas(ConvertBean orderDetailBean);
    }
}
