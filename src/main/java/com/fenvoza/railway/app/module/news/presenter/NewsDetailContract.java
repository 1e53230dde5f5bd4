package com.fenvoza.railway.app.module.news.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;

import java.util.Map;

/**
 * Contract for the news detail screen. Detail and favorite requests take articleId or type, while
 * the comment, like and read-count requests take only a parameter map.
 */
public interface NewsDetailContract {
    /**
     * Each show method gets the response bean as returned, so the view decides what counts as
     * success.
     */
    public interface View extends BaseContract.BaseView {
        /**
         * 显示新闻详情
         *
         * @param datas
         */
        public void showNewDetailDatas(NewsDetailBean datas);

        /**
         * 显示用户收藏结果
         *
         * @param datas
         */
        public void showFavoriteResult(BaseBean datas);

        /**
         * 显示点赞结果
         */
        public void showAddLikeResult(BaseBean baseBean);

        /**
         * 显示添加评论结果
         *
         * @param baseBean
         */
        public void showAddCommentResult(BaseBean baseBean);

        /**
         * 显示阅读量
         *
         * @param baseBean
         */
        public void showAddMarkResult(BaseBean baseBean);
    }

    /**
     * Each request method has one matching show method in View, used only while the view is
     * attached.
     */
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取新闻详情数据
         */
        public void getNewsDetailData(String articleId, Map<String, String> map);

        /**
         * 获取用户是否收藏数据
         */
        public void getFavoriteData(String type, Map<String, String> map);

        /**
         * 添加一条评论
         * @param map
         */
        public void getAddCommentData(Map<String, String> map);

        /**
         * 添加一条点赞
         * @param map
         */
        public void getAddLikeData(Map<String,String> map);

        /**
         * 添加一条阅读量
         * @param map
         */
        public void getAddMarkData(Map<String,String> map);
    }
}
