/*
 * Contract for a single message. The presenter loads it by id plus a map and adds or cancels a
 * favourite. The view shows the loaded bean or the favourite reply.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.CommonBean;

import java.util.Map;

/**
 * 消息详情
 */

public class MsgDetailContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getMsgDetail(String id, Map<String, String> map);

        void addOrCancleCollected(String type, Map<String, String> map);

    }

    public interface View extends BaseContract.BaseView {
        void showMsgDetail(CommonBean bean);

        void showCollectionRes(String msg);
    }
}
