/*
 * Declares the news list screen contract. The presenter loads the news for a catalog and the
 * subtopics of a special topic, each from a parameter map. The view gets the news items, the
 * subtopics, or a no-more-data signal for either one. setAnswerAlias is called before each news
 * list result, failure or error, so a view shared by several catalogs can tell which request the
 * next callback answers.
 */
package com.fenvoza.railway.app.module.news.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;

import java.util.List;
import java.util.Map;

public interface NewsListContract {
    interface View extends BaseContract.BaseView {
        /**
         * 显示新闻列表数据
         *
         * @param datas
         */
        public void showNewListDatas(List<NewsListDataBean> datas);

        /**
         * 显示没有刷新数据
         */
        public void showNoMoreData();

        /**
         * 显示没有专题详情信息
         */
        public void showNoMoreSpecialData();

        /**
         * 显示专题详情信息
         *
         * @param datas
         */
        public void showSpecialSubTopicDatas(List<SpecialTopicDataBean> datas);

        /**
         * 告知接下来的新闻列表回调属于哪个栏目的请求
         *
         * @param catalogAlias
         */
        public void setAnswerAlias(String catalogAlias);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取新闻列表数据
         *
         * @param map
         */
        public void getNewsListData(Map<String, String> map);

        /**
         * 获取当前专题信息
         */
        public void getSpecialSubTopicData(Map<String, String> map);
    }
}
