package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.ListLearnGardenBean;

/**
 * Shared by the list and exam requests, which both report through showView.
 */
public class ListLearnGardenContract {
    public interface View extends BaseContract.BaseView {
        void showView(ListLearnGardenBean listLearnGardenBean);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * pageIndex and the other values are forwarded as given and are not checked here.
         */
        void getListData(String catalogAlias, String contentType, int pageIndex, String token, String userName);
        void getListExams(String evalPerson,int pageIndex,String token,String userName);
    }

}
