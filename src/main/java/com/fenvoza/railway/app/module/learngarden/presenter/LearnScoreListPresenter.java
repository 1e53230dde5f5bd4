/*
 * Fetches a page of points records through RequestUtils and gives the attached view either the
 * records with the total score or a signal that nothing more is available. Failure and error go to
 * showFailsMsg and showError while the view is attached.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.PointListBean;

import java.util.Map;

public class LearnScoreListPresenter extends BaseMVPPresenter<LearnScoreListContract.View> implements LearnScoreListContract.Presenter {
    @Override
    public void getLearnScoreListData(Map<String, String> map) {
        RequestUtils.init()
                .getLearnScoreData(map, new BaseObserver<PointListBean>() {
                    @Override
                    protected void onHandleSuccess(PointListBean pointListBean) {
                        if (isViewAttached()) {
                            // A null list and an empty list both lead to showNoMoreData, and on
                            // that path the score count is not delivered; a page of 5 records
                            // sends the list and getScoreCount together.
                            if (pointListBean.getData()==null || pointListBean.getData().size() == 0) {
                                getView().showNoMoreData();
                            }else{
                                getView().showLearnScoreListDatas(pointListBean.getData(),pointListBean.getScoreCount());
                            }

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
                            // The error text is not passed on.
                            getView().showError();
                        }
                    }
                });
    }
}
