/*
 * Requests the message count through RequestUtils and forwards it to the view only while the view
 * is attached. Failure callbacks go to showFailsMsg and transport errors to showError.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.MsgCountBean;

import java.util.Map;

public class MsgCountPresenter extends BaseMVPPresenter<MsgCountContract.View> implements MsgCountContract.Presenter {
    @Override
    public void getMsgCountData(Map<String, String> map) {
        RequestUtils.init().getMsgCountData(map, new BaseObserver<MsgCountBean>() {
            @Override
            protected void onHandleSuccess(MsgCountBean msgCountBean) {
                if (isViewAttached()) {
                    // Concatenating with an empty string turns the count into text. For example, 3
                    // becomes "3", and a null object would become "null".
                    getView().showMsgCountDatas(""+msgCountBean.getMsgCount());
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
