/*
 * Declares the contract between the report detail screen and its presenter. The presenter loads
 * one report by id and submits favorite, comment and like requests, each taking a map of request
 * fields. The view gets one result method per request, and the base view types carry the shared
 * failure and error methods.
 */
package com.fenvoza.railway.app.module.firstline.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.BrokeDetailBean;

import java.util.Map;

public interface BrokeDetailContract {
    interface View extends BaseContract.BaseView {
        void showBrokeDetailDatas(BrokeDetailBean bean);

        void showFavoriteResult(BaseBean bean);

        void showAddCommentResult(BaseBean bean);

        void showAddLikeResult(BaseBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBrokeDetailData(String id, Map<String, String> datas);

        void getFavoriteData(String type, Map<String, String> datas);

        void getAddCommentData(Map<String, String> datas);

        void getAddLikeData(Map<String, String> datas);
    }
}
