/*
 * Requests detail for the given product ids through RequestUtils and relays the outcome to the
 * attached view. On success it passes the bean, on failure the message and parsed login flag, and
 * otherwise a generic error. Every callback tests isViewAttached first, so late replies after
 * detachView change nothing.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.ProductDetailBean;

import java.util.Map;

public class ProductDetailPresenter extends BaseMVPPresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {
    @Override
    public void getProductDetailData(String productIds, Map<String, String> params) {
        RequestUtils.init().getProductDetailData(productIds,params,new BaseObserver<ProductDetailBean>(){
            @Override
            protected void onHandleSuccess(ProductDetailBean beanResponse) {
                if(isViewAttached()){
                    getView().showProductDetailDatas(beanResponse);
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String needLogin) {
                if(isViewAttached()){
                    // Boolean.parseBoolean turns null or any text other than "true" (in any case)
                    // into false.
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
