/*
 * Declares the points record list screen: the presenter loads a page from a parameter map, and the
 * view gets either the records with a score count or a no-more-data signal.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.PointListDataBean;

import java.util.List;
import java.util.Map;

/**
 * 说明:积分记录列表
 */

public interface LearnScoreListContract {
    interface View extends BaseContract.BaseView {
        void showLearnScoreListDatas(List<PointListDataBean> pageDataList,String ScoreCount);

        void  showNoMoreData();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLearnScoreListData(Map<String, String> map);

    }
}
