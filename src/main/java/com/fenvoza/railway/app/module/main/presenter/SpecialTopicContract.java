/*
 * Contract for a paged list of special topics. The presenter requests a page with a parameter map,
 * and the view receives topic beans or a signal that no more data exists.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;

import java.util.List;
import java.util.Map;

public interface SpecialTopicContract {
    interface  Presenter extends BaseContract.BasePresenter<View>{
        void getSpecialTopicData(Map<String,String> map);
    }
    interface  View extends BaseContract.BaseView{
        void showSpecialTopicDatas(List<SpecialTopicDataBean> list);
        void showNoMoreData();
    }
}
