/*
 * Fetches a page of leader messages through RequestUtils and gives the attached view either the
 * list or a signal that nothing more is available. Failure and error outcomes go to showFailsMsg
 * and showError, each only while the view is attached.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.LeadershipMessageBean;

import java.util.Map;

public class LeadershipMessagePresenter extends BaseMVPPresenter<LeadershipMessageContract.View> implements LeadershipMessageContract.Presenter {
    @Override
    public void getLeadershipMessageData(Map<String, String> map) {
        RequestUtils.init()
                .getLeadershipMessageData(map, new BaseObserver<LeadershipMessageBean>() {
                    @Override
                    protected void onHandleSuccess(LeadershipMessageBean leadershipMessageBean) {
                        if (isViewAttached()) {
                            // A null list and an empty list are treated alike, so
                            // showLeadershipMessageDatas always receives at least one item: a list
                            // of 3 goes through, while a list of 0 triggers showNoMoreData.
                            if (leadershipMessageBean.getData() == null || leadershipMessageBean.getData().size() == 0) {
                                getView().showNoMoreData();
                            } else {
                                getView().showLeadershipMessageDatas(leadershipMessageBean.getData());
                            }
                        }
                    }

                    @Override
                    protected void onHandleFail(int code, String msg, String all) {
                        if (isViewAttached()) {
                            // all parses to true only for "true", ignoring case.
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
