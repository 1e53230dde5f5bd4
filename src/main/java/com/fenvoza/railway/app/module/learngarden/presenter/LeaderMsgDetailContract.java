/*
 * Declares the leader message detail screen: the view shows one message's detail and the text of a
 * reply result, and the presenter loads the detail or sends a reply, each from a parameter map.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.LeaderMsgDetailBean;

import java.util.Map;

public interface LeaderMsgDetailContract {
    interface View extends BaseContract.BaseView {
        public void showLeaderMsgDetailDatas(LeaderMsgDetailBean bean);
        public void showLeaderMsgReplyResult(String string);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLeaderMsgDetailData(Map<String, String> map);
        void getLeaderMsgReplyData(Map<String, String> map);
    }
}
