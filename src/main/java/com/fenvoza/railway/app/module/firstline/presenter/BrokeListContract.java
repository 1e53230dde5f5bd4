/*
 * Declares the contract for the report list screen: the presenter fetches one batch of reports
 * from a field map, and the view either shows the batch or learns that nothing more was returned.
 */
package com.fenvoza.railway.app.module.firstline.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.BrokeDataBean;

import java.util.List;
import java.util.Map;

public interface BrokeListContract {
    interface View extends BaseContract.BaseView {
        void showBrokeListDatas(List<BrokeDataBean> bean);

        void showNoMoreData();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBrokeListData(Map<String, String> datas);
    }
}
