/*
 * Declares the calls for listing and deleting browse-history and marked items. Each of the
 * presenter's four requests maps to one view callback, and the presenter uses showNoMoreData for
 * both list loads when a page comes back empty.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.MyBrowseDataBean;
import com.fenvoza.railway.app.model.entity.MyMarkDataBean;

import java.util.List;
import java.util.Map;

/**
 * 描    述：我的浏览和收藏的View和Presenter
 */
public interface BrowseListContract {

    /**
     * Both list loads report an empty page through showNoMoreData rather than with an empty list,
     * so the view must track which list it was loading.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 获取浏览列表数据
         * @param browseListDataBeans 浏览列表实体
         */
        void showBrowseListDatas(List<MyBrowseDataBean> browseListDataBeans);

        /**
         * 获取收藏列表数据
         * @param collectListDataBeans 收藏列表实体
         */
        void showMarkListDatas(List<MyMarkDataBean> collectListDataBeans);

        /**
         * 显示没有多余的数据
         */
        void showNoMoreData();

        /**
         * 浏览列表删除结果
         */
        void showDeleteBrowseResult(BaseBean baseBean);

        /**
         * 收藏列表删除结果
         */
        void showDeleteMarkResult(BaseBean baseBean);
    }

    /**
     * Delete requests take the item id separately from the other parameters.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 请求浏览列表数据
         */
        void getBrowseListData(Map<String, String> params);

        /**
         * 请求收藏列表数据
         */
        void getMarkListData(Map<String, String> params);

        /**
         * 请求浏览列表的删除
         */
        void getDeleteBrowseData(String id, Map<String, String> params);

        /**
         * 请求收藏列表的删除
         */
        void getDeleteMarkData(String id, Map<String, String> params);

    }

}
