/*
 * Links a view that shows the message returned after an address change with a presenter that sends
 * the change for a user id plus parameters.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;

import java.util.Map;

public interface ChangeAddressContract {

    interface View extends BaseContract.BaseView {
        /**
         * 更改内容
         */
        void showChangeAddressData(String message);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 请求更改内容
         */
        void getChangeAddressData(String userId, Map<String, String> params);

    }
}
