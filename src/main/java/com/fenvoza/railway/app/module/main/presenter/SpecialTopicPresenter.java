/*
 * Fetches one page of special topics through RequestUtils with the caller's map and reports to the
 * view only while it is attached. Failures map to showFailsMsg and transport errors to showError.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.SpecailTopicBean;

import java.util.Map;

public class SpecialTopicPresenter extends BaseMVPPresenter<SpecialTopicContract.View> implements SpecialTopicContract.Presenter {
    @Override
    public void getSpecialTopicData(Map<String, String> map) {
        RequestUtils.init().getSpecialTopicData(map, new BaseObserver<SpecailTopicBean>() {
            @Override
            protected void onHandleSuccess(SpecailTopicBean specailTopicBean) {
                if(isViewAttached()){
                    // Null or empty data means the list is used up, so the view gets
                    // showNoMoreData. A page with at least one item goes to showSpecialTopicDatas
                    // unchanged.
                    if(specailTopicBean.getData()!=null&&specailTopicBean.getData().size() !=0){
                        getView().showSpecialTopicDatas(specailTopicBean.getData());
                    }
                    else{
                        getView().showNoMoreData();
                    }
                }
            }

            @Override
            protected void onHandleFail(int status, String message, String error) {
                if(isViewAttached()){
                    // parseBoolean yields true only for "true" in any case; null and other text
                    // give false.
                    getView().showFailsMsg(message,Boolean.parseBoolean(error));
                }
            }

            @Override
            protected void onHandleError(String message) {
                if(isViewAttached()){
                    getView().showError();
                }
            }
        });
    }
}
