/*
 * Loads one leader message's detail and posts a reply to it, passing each map unchanged to
 * RequestUtils. Both observers handle failure and error like the other presenters, calling
 * showFailsMsg with a parsed boolean or showError, and only while a view is attached.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.LeaderMsgDetailBean;

import java.util.Map;

public class LeaderMsgDetailPresenter extends BaseMVPPresenter<LeaderMsgDetailContract.View> implements LeaderMsgDetailContract.Presenter {

    @Override
    public void getLeaderMsgDetailData(Map<String, String> map) {
        RequestUtils.init().getLeaderMsgDetailData(map, new BaseObserver<LeaderMsgDetailBean>() {
            @Override
            protected void onHandleSuccess(LeaderMsgDetailBean data) {
                if (isViewAttached()) {
                    // The detail bean goes to the view as received, with no null or content check.
                    getView().showLeaderMsgDetailDatas(data);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String all) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(all));
                }
            }

            @Override
            protected void onHandleError(String errorMessage) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getLeaderMsgReplyData(Map<String, String> map) {
        RequestUtils.init().getLeaderMsgReplyData(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean data) {
                if (isViewAttached()) {
                    // Only the reply's message text is shown; concatenating with the empty string
                    // turns a null message into the text "null" instead of passing null.
                    getView().showLeaderMsgReplyResult(""+data.getMessage());
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String all) {
                if (isViewAttached()) {
                    // Reply failures reach the same showFailsMsg as detail failures, so the view
                    // cannot tell which request failed.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(all));
                }
            }

            @Override
            protected void onHandleError(String errorMessage) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });

    }
}
