/*
 * Pairs a date-selection presenter, which takes a string parameter map, with a view that receives
 * the resulting bean through one display method.
 */
package com.fenvoza.railway.app.module.mediacenter.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.DateSelectionBean;

import java.util.Map;

public interface DateSelectionContract {

    interface View extends BaseContract.BaseView {
        void showDateSelectionData(DateSelectionBean timeSelectBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getDateSelectionData(Map<String, String> parameter);
    }

}
