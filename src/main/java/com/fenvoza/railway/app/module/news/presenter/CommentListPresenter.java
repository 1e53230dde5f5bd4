/*
 * Drives the comment list screen by sending add-comment, list and like requests through
 * RequestUtils and passing each reply to the attached view. Every callback checks isViewAttached
 * first. Failures go to showFailsMsg with the flag parsed as a boolean, and errors go to showError
 * without their message. The list request is the only one that inspects its result, separating
 * empty pages from pages with comments.
 */
package com.fenvoza.railway.app.module.news.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.CommentBean;
import com.fenvoza.railway.app.model.entity.CommentSupportBean;

import java.util.Map;

public class CommentListPresenter extends BaseMVPPresenter<CommentListContract.View> implements CommentListContract.Presenter {
    @Override
    public void getAddCommentData(Map<String,String> map) {
        RequestUtils.init().getAddCommnentDatas(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().showAddCommentResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String flag) {
                if (isViewAttached()) {
                    // parseBoolean makes the flag true only when it reads true, ignoring letter
                    // case. A null flag gives false.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(flag));
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    // The error text is not passed on, so the view only learns that an error
                    // happened.
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getCommentListData(Map<String,String> map) {
        RequestUtils.init().getCommentListData(map, new BaseObserver<CommentBean>() {
            @Override
            protected void onHandleSuccess(CommentBean commentBean) {
                if (isViewAttached()) {
                    // A null or empty data list is reported through showNoMoreData. As a result,
                    // showCommentListDatas is only called with at least one comment, together with
                    // the total string from the same response.
                    if (commentBean.getData() == null || commentBean.getData().size() == 0) {
                        getView().showNoMoreData();
                    } else {
                        getView().showCommentListDatas(commentBean.getData(), commentBean.getTotal());
                    }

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
    public void getCommentSupportRes(Map<String, String> map) {
        RequestUtils.init().getCommentSupport(map, new BaseObserver<CommentSupportBean>() {
            @Override
            protected void onHandleSuccess(CommentSupportBean commentSupportBean) {
                if (isViewAttached()) {
                    // The view receives only the message string from the like response.
                    getView().showSupportRes(commentSupportBean.getMessage());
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
