/*
 * Backs the message list. getMsgData fetches one page with the caller's map, and
 * addOrCancleCollected sends a favourite change with the given type. Results reach the view only
 * while it is attached, and failures and transport errors map to showFailsMsg and showError.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.MsgBean;

import java.util.Map;

public class MsgPresenter extends BaseMVPPresenter<MsgContract.View> implements MsgContract.Presenter {
    @Override
    public void getMsgData(Map<String, String> map) {
        RequestUtils.init().getMsgData(map, new BaseObserver<MsgBean>() {
            @Override
            protected void onHandleSuccess(MsgBean msgBean) {
                if (isViewAttached()) {
                    // A null or empty data list counts as the end of paging. For example, a page
                    // with 0 items calls showNoMoreData and never reaches showMsgList, while a
                    // page with 5 items goes to showMsgList unchanged.
                    if(msgBean.getData()!=null&&msgBean.getData().size()!=0){
                        getView().showMsgList(msgBean.getData());

                    }else{
                        getView().showNoMoreData();
                    }
                }
            }

            @Override
            protected void onHandleFail(int status, String message, String error) {
                if (isViewAttached()) {
                    getView().showFailsMsg(message, Boolean.parseBoolean(error));
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void addOrCancleCollected(String type, Map<String, String> map) {
        // This is the same favourite request the detail presenter sends. The view gets only the
        // server's message text.
        RequestUtils.init().getFavoriteDatas(type, map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {

                        // The empty-string concatenation shows a null message as "null".
                        getView().showCollectionRes(""+ baseBean.getMessage());


                }
            }

            @Override
            protected void onHandleFail(int status, String message, String error) {
                if (isViewAttached()) {
                    // parseBoolean maps only "true", ignoring case, to true.
                    getView().showFailsMsg(message, Boolean.parseBoolean(error));
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
