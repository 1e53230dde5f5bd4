/*
 * The presenter requests a message count with a parameter map, and the view receives the count
 * already converted to a string.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;

import java.util.Map;

public interface MsgCountContract {
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getMsgCountData(Map<String,String> map);
    }
    interface View extends BaseContract.BaseView{

        void showMsgCountDatas(String msgCount);

    }
}
