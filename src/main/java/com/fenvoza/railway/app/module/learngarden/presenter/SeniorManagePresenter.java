/*
 * Supports a search screen with three independent requests: conditions, a paged search and a
 * message send, each sending its success to its own view method. The search result is routed by
 * searchContent, which chooses the list that decides the outcome. An empty or null list sends the
 * callback to showThemeData or showNoMoreData instead of showSearchResult. None of the requests
 * store state, so results from overlapping calls reach the view in the order their callbacks run.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.SeniorManageBean;

public class SeniorManagePresenter extends BaseMVPPresenter<SeniorManageContract.View> implements SeniorManageContract.Presenter {
    @Override
    public void getCondition(String token) {
        RequestUtils.init().getSeniorManageCondition(token, new BaseObserver<SeniorManageBean>() {
            @Override
            protected void onHandleSuccess(SeniorManageBean seniorManageBean) {
                if (isViewAttached()) {
                    getView().showCondition(seniorManageBean);
                }
            }


            @Override
            protected void onHandleFail(int code, String msg, String dialog) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(dialog));
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getSearch(String branchInnerCode, String searchContent, String themeId, String token, String userName, String pageIndex, String pageSize) {
        RequestUtils.init().getSeniorManageSearch(branchInnerCode, searchContent, themeId, token, userName, pageIndex, pageSize, new BaseObserver<SeniorManageBean>() {
            @Override
            protected void onHandleSuccess(SeniorManageBean seniorManageBean) {
                if (isViewAttached()) {
                    // searchContent is compared as literal text, so a null or unknown value falls
                    // through to the article branch.
                    if ("5".equals(searchContent)) {
                        // A null list counts as empty: with searchContent "5" and testList null,
                        // the whole bean goes to showThemeData, not showSearchResult.
                        if (seniorManageBean.getTestList() == null || seniorManageBean.getTestList().isEmpty()) {
                            getView().showThemeData(seniorManageBean);
                        } else {
                            getView().showSearchResult(seniorManageBean);
                        }
                    } else if ("1".equals(searchContent)) {
                        // For "1" the rank list decides: if learnRankList is empty, showNoMoreData
                        // is called and the bean is not passed to the view.
                        if (seniorManageBean.getLearnRankList() == null || seniorManageBean.getLearnRankList().isEmpty()) {
                            getView().showNoMoreData();
                        } else {
                            getView().showSearchResult(seniorManageBean);
                        }
                    } else {
                        // Any other searchContent, such as "2", is judged by articleList alone;
                        // the other lists in the bean are not checked.
                        if (seniorManageBean.getArticleList() == null || seniorManageBean.getArticleList().isEmpty()) {
                            getView().showNoMoreData();
                        } else {
                            getView().showSearchResult(seniorManageBean);
                        }
                    }
                }
            }


            @Override
            protected void onHandleFail(int code, String msg, String dialog) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(dialog));
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void putMsg(String branchInnerCode, String content, String token,String userName) {
        // The reply is a bare BaseBean with no list to inspect, so on success it goes straight to
        // showMsgResult whenever a view is attached.
        RequestUtils.init().getSeniorManageMsg(branchInnerCode, content, token,userName, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().showMsgResult(baseBean);
                }
            }


            @Override
            protected void onHandleFail(int code, String msg, String dialog) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(dialog));
                }
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
