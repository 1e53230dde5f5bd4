/*
 * Requests the learning garden home data through RequestUtils and forwards the outcome to the
 * attached view. Success goes to showHome, a server-side failure to showFailsMsg, and a transport
 * error to showError.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.LearnGardenBean;

/**
 * 说明:学习园地首页
 */

public class LearnGardenHomePresetner extends BaseMVPPresenter<LearnGardenHomeContract.View> implements LearnGardenHomeContract.Presenter {
    /**
     * userName and token go straight to the request. The bean reaches the view unchecked,
     * and failures turn "all" into a boolean that is true only for "true".
     */
    @Override
    public void getHomeData(String userName, String token) {
        RequestUtils.init()
                .getLearnGardenHome(userName, token, new BaseObserver<LearnGardenBean>() {
                    @Override
                    protected void onHandleSuccess(LearnGardenBean learnGardenBean) {
                        // The response arrives after getHomeData returns, so the view may be
                        // detached by then; this check drops the result instead of calling a view
                        // that is no longer there.
                        if (isViewAttached()) {
                            getView().showHome(learnGardenBean);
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
                            // The error text is dropped, and the view learns only that an error
                            // occurred.
                            getView().showError();
                        }
                    }
                });
    }
}
