/*
 * Declares the leader message list screen: the presenter loads a page from a parameter map, and
 * the view gets either a non-empty list or a no-more-data signal.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.LearnGardenChildBean;

import java.util.List;
import java.util.Map;

/**
 * 说明:领导留言
 */

public interface LeadershipMessageContract {
    interface View extends BaseContract.BaseView {
        void showLeadershipMessageDatas(List<LearnGardenChildBean> dataList);

        void showNoMoreData();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLeadershipMessageData(Map<String, String> map);
    }

}
