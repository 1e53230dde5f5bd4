/*
 * Declares the learning garden home screen: the presenter loads home data from a user name and
 * token, and the view shows the resulting bean.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.LearnGardenBean;

public class LearnGardenHomeContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getHomeData(String userName, String token);
    }

    public interface View extends BaseContract.BaseView {
        void showHome(LearnGardenBean learnGardenBean);
    }
}
