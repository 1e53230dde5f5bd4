/*
 * Pairs the view callbacks with the request methods of the article detail screen. Each Presenter
 * request that has a matching View method reports its result there; add-mark has a View result
 * method but no Presenter entry, so it is reached only through ArticleDetailPresenter.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;

import java.util.Map;

public interface ArticleDetailContact {
    interface View extends BaseContract.BaseView {
        void showArticleDetail(NewsDetailBean newsDetailBean);

        /**
         * Receives the result of getRecommondData.
         */
        void showRecommondRes(BaseBean baseBean);

        void showAddCommentResult(BaseBean baseBean);
        void showAddMarkResult(BaseBean baseBean);

        void showLearnRecord(BaseBean baseBean);

        void showFavoriteResult(BaseBean baseBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getArticleDetail(String articleId, Map<String, String> map);

        void getRecommondData(Map<String, String> map);

        void getAddCommentData(Map<String, String> map);

        void getLearnRecord(Map<String, String> map);

        /**
         * type is passed straight to getFavoriteDatas and picks the endpoint.
         */
        void getFavoriteData(String type, Map<String, String> map);
    }
}
