/*
 * Sends the article detail screen's network requests through RequestUtils and routes each reply to
 * the attached view. Every method builds a fresh RequestUtils chain and an observer with the same
 * three outcomes: success goes to the matching View method, a server-side failure to showFailsMsg,
 * and a transport error to showError. Responses arrive after the call returns, so each callback
 * first checks isViewAttached and drops the result if the view has gone.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;

import java.util.Map;

public class ArticleDetailPresenter extends BaseMVPPresenter<ArticleDetailContact.View> implements ArticleDetailContact.Presenter {
    @Override
    public void getArticleDetail(String articleId, Map<String, String> map) {
        // The map is passed through unchanged; the keys it needs are set by getNewsDetailDatas,
        // not here.
        RequestUtils.init()
                .getNewsDetailDatas(articleId, map, new BaseObserver<NewsDetailBean>() {
                    @Override
                    protected void onHandleSuccess(NewsDetailBean newsDetailBean) {
                        if (isViewAttached()) {
                            // The bean reaches the view as received; a null detail is not filtered
                            // here.
                            getView().showArticleDetail(newsDetailBean);
                        }
                    }

                    @Override
                    protected void onHandleFail(int code, String msg, String all) {
                        if (isViewAttached()) {
                            // Boolean.parseBoolean gives true only for "true" in any letter case,
                            // so "TRUE" gives true while "1", "yes" or null give false; the
                            // failure code is not passed on.
                            getView().showFailsMsg(msg, Boolean.parseBoolean(all));
                        }
                    }

                    @Override
                    protected void onHandleError(String errorMessage) {
                        if (isViewAttached()) {
                            // errorMessage is dropped, and the view gets only a generic error
                            // call.
                            getView().showError();
                        }
                    }
                });
    }

    @Override
    public void getRecommondData(Map<String, String> map) {
        RequestUtils.init()
                .getAddLikeDatas(map, new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().showRecommondRes(baseBean);
                        }
                    }

                    @Override
                    protected void onHandleFail(int code, String msg, String all) {
                        if (isViewAttached()) {
                            getView().showFailsMsg(msg, Boolean.parseBoolean(all));
                        }
                    }

                    @Override
                    protected void onHandleError(String errorMessage) {
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }
                });
    }

    @Override
    public void getAddCommentData(Map<String, String> map) {
        RequestUtils.init()
                .getAddCommnentDatas(map, new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().showAddCommentResult(baseBean);
                        }
                    }

                    @Override
                    protected void onHandleFail(int code, String msg, String all) {
                        if (isViewAttached()) {
                            getView().showFailsMsg(msg, Boolean.parseBoolean(all));
                        }
                    }

                    @Override
                    protected void onHandleError(String errorMessage) {
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }
                });
    }

    @Override
    public void getLearnRecord(Map<String, String> map) {
        // The success bean goes to showLearnRecord unchanged, with no check of its contents.
        RequestUtils.init()
                .getLearnRecord(map, new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().showLearnRecord(baseBean);
                        }
                    }

                    @Override
                    protected void onHandleFail(int code, String msg, String all) {
                        if (isViewAttached()) {
                            getView().showFailsMsg(msg, Boolean.parseBoolean(all));
                        }
                    }

                    @Override
                    protected void onHandleError(String errorMessage) {
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }
                });
    }

    @Override
    public void getFavoriteData(String type, Map<String, String> map) {
        RequestUtils.init()
                .getFavoriteDatas(type, map, new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().showFavoriteResult(baseBean);
                        }
                    }

                    @Override
                    protected void onHandleFail(int code, String msg, String all) {
                        if (isViewAttached()) {
                            getView().showFailsMsg(msg, Boolean.parseBoolean(all));
                        }
                    }

                    @Override
                    protected void onHandleError(String errorMessage) {
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }
                });

    }
    /**
     * This method is not part of ArticleDetailContact.Presenter, so a caller needs an
     * ArticleDetailPresenter reference rather than the interface; its result goes to
     * showAddMarkResult.
     */
    public void getAddMarkData(Map<String, String> map) {
        RequestUtils.init()
                .getAddMarkData(map, new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().showAddMarkResult(baseBean);
                        }
                    }

                    @Override
                    protected void onHandleFail(int code, String msg, String all) {
                        if (isViewAttached()) {
                            getView().showFailsMsg(msg, Boolean.parseBoolean(all));
                        }
                    }

                    @Override
                    protected void onHandleError(String errorMessage) {
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }
                });

    }
}
