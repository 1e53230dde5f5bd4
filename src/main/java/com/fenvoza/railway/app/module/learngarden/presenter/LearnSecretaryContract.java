/*
 * Pairs a view that receives one LearnGardenBean with a presenter that requests it using a map of
 * string parameters.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.LearnGardenBean;

import java.util.Map;

public interface LearnSecretaryContract {
    interface View extends BaseContract.BaseView {
        void showLearnSecretaryData(LearnGardenBean learnGardenBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLearnSecreateryData(Map<String, String> map);
    }
}
