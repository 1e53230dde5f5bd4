package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.CommonBean;

import java.util.List;
import java.util.Map;

/**
 * 消息
 */

public interface MsgContract {
    /**
     * The presenter loads message pages and sends favourite changes; the type argument is passed to
     * the request as given.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMsgData(Map<String, String> map);

        void addOrCancleCollected(String type, Map<String, String> map);

    }

    /**
     * The view gets either a non-empty list or showNoMoreData for each page.
     */
    interface View extends BaseContract.BaseView {
        void showMsgList(List<CommonBean> list);

        void showNoMoreData();

        void showCollectionRes(String msg);
    }
}
