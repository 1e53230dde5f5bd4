/*
 * Declares the contract for the report submission screen. The presenter sends a multipart form
 * with text parts and one file part, and can also load an existing report by id. The view receives
 * a text result for the submission and a detail bean for the lookup.
 */
package com.fenvoza.railway.app.module.firstline.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.BrokeDetailBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface WantBrokeContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWantBrokeData(Map<String, RequestBody> dataMap, MultipartBody.Part files);

        void getBrokeDetailData(String id, Map<String, String> datas);
    }


    interface View extends BaseContract.BaseView {
        void showBrokeResultDatas(String infosBeans);

        void showBrokeDetailDatas(BrokeDetailBean infosBeans);
    }
}
