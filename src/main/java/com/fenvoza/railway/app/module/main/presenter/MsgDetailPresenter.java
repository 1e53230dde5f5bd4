/*
 * Handles two requests for one message: loading its detail by id and changing its favourite state,
 * where the type string is passed to RequestUtils as given. Both use BaseObserver callbacks that
 * act only while the view is attached. Success data is passed on, failure messages go to
 * showFailsMsg and transport errors go to showError.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.CommonBean;

import java.util.Map;

public class MsgDetailPresenter extends BaseMVPPresenter<MsgDetailContract.View> implements MsgDetailContract.Presenter {
    @Override
    public void addOrCancleCollected(String type, Map<String, String> map) {
        RequestUtils.init().getFavoriteDatas(type, map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // The view receives the reply's message text, not a favourite state. A null
                    // message shows as "null" because of the concatenation.
                    getView().showCollectionRes("" + baseBean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(int status, String message, String error) {
                if (isViewAttached()) {
                    // parseBoolean gives true only for "true" in any case, so null gives false.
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
    public void getMsgDetail(String msgId, Map<String, String> map) {
        RequestUtils.init().getMsgDetail(msgId, map, new BaseObserver<CommonBean>() {
            @Override
            protected void onHandleSuccess(CommonBean commonBean) {
                if (isViewAttached()) {
                    // The whole CommonBean is passed on with no empty check, unlike the list
                    // presenters.
                    getView().showMsgDetail(commonBean);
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
}
