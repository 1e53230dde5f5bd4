/*
 * Serves the news detail screen with five requests through RequestUtils: the article detail, the
 * favorite state, a new comment, a like and a read-count mark. Each request has its own observer.
 * On success, the observer passes the response bean unchanged to one show method on the view.
 * Failures go to showFailsMsg and errors go to showError. The presenter keeps no state between
 * calls, so the requests do not depend on each other, and every callback checks isViewAttached
 * before it touches the view.
 */
package com.fenvoza.railway.app.module.news.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;

import java.util.Map;

public class NewsDetailPresenter extends BaseMVPPresenter<NewsDetailContract.View> implements NewsDetailContract.Presenter {
    @Override
    public void getNewsDetailData(String articleId,Map<String, String> map) {
        RequestUtils.init().getNewsDetailDatas(articleId,map, new BaseObserver<NewsDetailBean>() {
            @Override
            protected void onHandleSuccess(NewsDetailBean datas) {
                if (isViewAttached()) {
                    // The detail bean is handed over whole. No part of it is checked here.
                    getView().showNewDetailDatas(datas);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String flag) {
                if (isViewAttached()) {
                    // The flag becomes true only for the text true, ignoring letter case. null or
                    // any other text gives false, so a missing flag counts as false.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(flag));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    // The msg argument is dropped, so the view is only told that an error
                    // occurred.
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getFavoriteData(String type,Map<String, String> map) {
        // Unlike the comment, like and read-count calls, this request and the detail request take
        // the type or articleId from the caller.
        RequestUtils.init().getFavoriteDatas(type,map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean datas) {
                if (isViewAttached()) {
                    // Passes the plain BaseBean on without checking any of its fields.
                    getView().showFavoriteResult(datas);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String flag) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(flag));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getAddCommentData(Map<String, String> map) {
        RequestUtils.init().getAddCommnentDatas(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // The add-comment, like and read-count replies are passed on as raw BaseBean
                    // results. This presenter does not inspect them.
                    getView().showAddCommentResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String flag) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(flag));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });

    }

    @Override
    public void getAddLikeData(Map<String, String> map) {
        RequestUtils.init().getAddLikeDatas(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().showAddLikeResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String flag) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(flag));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getAddMarkData(Map<String, String> map) {
        RequestUtils.init().getAddMarkData(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // The read-count reply goes to showAddMarkResult. Like the other replies, it
                    // is skipped entirely when no view is attached.
                    getView().showAddMarkResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String flag) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(flag));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
