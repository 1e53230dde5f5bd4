/*
 * Bridges a list screen to the network layer: each method starts a request through RequestUtils,
 * and an anonymous BaseObserver sends its three outcomes to the attached view. getCollectListData
 * turns the response into either a list or a no-more-data signal. getFavoriteData hands the whole
 * response over. Every callback first checks isViewAttached, so a reply that arrives after the
 * view detaches is dropped.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.CollectListBean;

import java.util.Map;

public class CollectListPresenter extends BaseMVPPresenter<CollectListContract.View> implements CollectListContract.Presenter {
    @Override
    public void getCollectListData(Map<String,String> params) {
        RequestUtils.init().getCollectListData(params,new BaseObserver<CollectListBean>(){
            @Override
            protected void onHandleSuccess(CollectListBean beanResponse) {
                if(isViewAttached()){
                    // A null or empty data list is treated as the end of paging rather than as an
                    // error, so the view gets showNoMoreData instead of an empty list.
                    if(beanResponse.getData()!=null&&beanResponse.getData().size()!=0){
                        getView().showCollectListDatas(beanResponse.getData());
                    }else {
                        getView().showNoMoreData();
                    }
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String needLogin) {
                if(isViewAttached()){
                    // Boolean.parseBoolean yields true only for the text "true" in any letter
                    // case; null or any other value means no login is needed.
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

    @Override
    public void getFavoriteData(String type, Map<String, String> params) {
        // Unlike the list request, success passes the raw BaseBean through and leaves the view to
        // read its result.
        RequestUtils.init().getFavoriteDatas(type,params,new BaseObserver<BaseBean>(){
            @Override
            protected void onHandleSuccess(BaseBean beanResponse) {
                if(isViewAttached()){
                    getView().showFavoriteResult(beanResponse);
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
