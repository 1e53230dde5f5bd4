/*
 * Declares the collect-list exchange. The presenter loads a page of collected items and toggles a
 * favorite by a type string plus parameters. The view receives the item list, the toggle's
 * BaseBean result, or a signal that all data has been fetched.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.CollectListDataBean;

import java.util.List;
import java.util.Map;

public interface CollectListContract {

    interface View extends BaseContract.BaseView {
        /**
         * 获取收藏列表数据
         * @param collectListDataBeans 列表数据
         */
        void showCollectListDatas(List<CollectListDataBean> collectListDataBeans);

        /**
         * 收藏/取消收藏结果更新
         */
        void showFavoriteResult(BaseBean baseBean);

        /**
         * 数据全部获取完毕
         */
        void showNoMoreData();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 请求收藏列表数据
         */
        void getCollectListData(Map<String, String> params);

        /**
         * 获取收藏/取消收藏的结果
         */
        void getFavoriteData(String type, Map<String, String> params);

    }

}
