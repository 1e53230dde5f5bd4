/*
 * Fetches one order's detail through RequestUtils and forwards the outcome to the attached view.
 * On success it passes the full ConvertBean, on failure the server message with a parsed login
 * flag, and otherwise a generic error. Each callback checks isViewAttached first, so a reply
 * arriving after detachView is ignored.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.ConvertBean;

import java.util.Map;

public class OrderDetailPresenter extends BaseMVPPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Override
    public void getOrderDetailData(Map<String, String> params) {
        RequestUtils.init().getOrderDetailData(params,new BaseObserver<ConvertBean>(){
            @Override
            protected void onHandleSuccess(ConvertBean beanResponse) {
                if(isViewAttached()){
                    // The bean is forwarded as received, with none of the emptiness test used by
                    // the list presenters.
                    getView().showOrderDetailDatas(beanResponse);
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String needLogin) {
                if(isViewAttached()){
                    getView().showFailsMsg(message,Boolean.parseBoolean(needLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if(isViewAttached()){
                    getView().showError();
                }
            }
        });
    }
}
