/*
 * Runs the point-list and product-list requests for one view and tags every reply before
 * delivering it. Each callback first calls setAnswerType with "point" or "product", then the data,
 * no-more-data or error method, so the view can route the shared callbacks to the right list.
 * Replies are dropped when isViewAttached is false.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.PointListBean;
import com.fenvoza.railway.app.model.entity.ProductListBean;

import java.util.Map;

public class PointListPresenter extends BaseMVPPresenter<PointListContract.View> implements PointListContract.Presenter {
    @Override
    public void getPointListData(Map<String, String> params) {
        RequestUtils.init().getPointListData(params,new BaseObserver<PointListBean>(){
            @Override
            protected void onHandleSuccess(PointListBean beanResponse) {
                if(isViewAttached()){
                    // setAnswerType must come before the show call, because showNoMoreData and the
                    // error methods carry no list identity of their own.
                    getView().setAnswerType("point");
                    // A null or empty page ends paging: when getData() has size 0 the view sees
                    // showNoMoreData and scoreCount is not passed on.
                    if(beanResponse.getData()!=null&&beanResponse.getData().size()!=0){
                        getView().showPointListDatas(beanResponse.getData(),beanResponse.getScoreCount());
                    }else {
                        getView().showNoMoreData();
                    }
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String needLogin) {
                if(isViewAttached()){
                    getView().setAnswerType("point");
                    // needLogin becomes true only for the text "true", ignoring case.
                    getView().showFailsMsg(message,Boolean.parseBoolean(needLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if(isViewAttached()){
                    getView().setAnswerType("point");
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getProductListData(Map<String, String> params) {
        RequestUtils.init().getProductListData(params,new BaseObserver<ProductListBean>(){
            @Override
            protected void onHandleSuccess(ProductListBean beanResponse) {
                if(isViewAttached()){
                    // Uses the same tagging order as the point request, with the product tag.
                    getView().setAnswerType("product");
                    // Product replies carry no score total, so only the list is passed.
                    if(beanResponse.getData()!=null&&beanResponse.getData().size()!=0){
                        getView().showProductListDatas(beanResponse.getData());
                    }else {
                        getView().showNoMoreData();
                    }
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String needLogin) {
                if(isViewAttached()){
                    getView().setAnswerType("product");
                    getView().showFailsMsg(message,Boolean.parseBoolean(needLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if(isViewAttached()){
                    getView().setAnswerType("product");
                    getView().showError();
                }
            }
        });
    }
}
