/*
 * Defines a screen that loads filter conditions, runs paged searches and sends a message, with
 * separate view callbacks for search hits, theme data, an empty page and the result of the send.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.SeniorManageBean;

public class SeniorManageContract {
    public interface View extends BaseContract.BaseView {
        void showCondition(SeniorManageBean seniorManageBean);

        void showSearchResult(SeniorManageBean seniorManageBean);

        void showThemeData(SeniorManageBean seniorManageBean);

        void showMsgResult(BaseBean baseBean);

        /**
         * Signals a search page with nothing to show, which is separate from a failure.
         */
        void showNoMoreData();

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getCondition(String token);

        /**
         * pageIndex and pageSize are strings and are passed through as given.
         */
        void getSearch(String branchInnerCode, String searchContent, String themeId, String token, String userName, String pageIndex, String pageSize);

        /**
         * The reply is a plain BaseBean, which goes to showMsgResult.
         */
        void putMsg(String branchInnerCode, String content, String token,String userName);
    }
}
