/*
 * Pairs a view that receives the whole CommonUseBean returned for an avatar change with a
 * presenter that submits the change using only a parameter map, with no separate user id.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.CommonUseBean;

import java.util.Map;

public interface ChangeAvatarContract {

    interface View extends BaseContract.BaseView {
        /**
         * 获取更改数据
         * @param beansUseBeans 服务器返回结果
         */
        void showChangeAvatar(CommonUseBean beansUseBeans);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 请求更改数据
         */
        void getChangeAvatarData(Map<String, String> params);

    }

}
