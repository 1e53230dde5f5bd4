package com.fenvoza.railway.app.module.guide.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.StartUpPageBean;

/**
 * The start-up screen: one request for the start-up page (logo) data.
 */
public interface GuideContract {

    interface View extends BaseContract.BaseView {

        void showLogoData(StartUpPageBean dataBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getStartUpPage();
    }
}
