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
         * page and the other values are forwarded as given and are not checked here.
         */
        void getListData(String id, String columnID, int page, String sortBy, String searchContent);
        void getListExams(String id,int page,String pageSize,String token);
    }

}
