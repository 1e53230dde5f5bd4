/*
 * Drives the browse and mark lists: two methods page in data, and two delete an item by id, each
 * through its own RequestUtils call. Load responses split three ways: a null or empty data list
 * becomes showNoMoreData, a nonempty one goes to the matching show method, and delete responses
 * pass the whole BaseBean through. Failures from all four calls are handled alike, showing the
 * server message with a flag parsed from extra, or a generic error. No callback touches the view
 * once it is detached.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.MyBrowseBean;
import com.fenvoza.railway.app.model.entity.MyMarkBean;

import java.util.Map;

public class BrowseListPresenter extends BaseMVPPresenter<BrowseListContract.View> implements BrowseListContract.Presenter {
    @Override
    public void getBrowseListData(Map<String, String> params) {
        RequestUtils.init().getBrowseListData(params, new BaseObserver<MyBrowseBean>() {
            @Override
            protected void onHandleSuccess(MyBrowseBean browseBean) {
                // Checked before the response is read, so a detached view skips the empty test and
                // gets no call at all.
                if (isViewAttached()) {
                    // The null test comes first so size is never called on a null list. For
                    // example, data of size 0 gives showNoMoreData, while size 3 gives
                    // showBrowseListDatas with those 3 items.
                    if (browseBean.getData() == null || browseBean.getData().size() == 0) {
                        getView().showNoMoreData();
                    } else {
                        getView().showBrowseListDatas(browseBean.getData());
                    }
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    // extra becomes a flag via Boolean.parseBoolean: true only for "true" in any
                    // letter case, false for null.
                    getView().showFailsMsg(message, Boolean.parseBoolean(extra));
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
    public void getMarkListData(Map<String, String> params) {
        RequestUtils.init().getMarkListData(params, new BaseObserver<MyMarkBean>() {
            @Override
            protected void onHandleSuccess(MyMarkBean markListBean) {
                if (isViewAttached()) {
                    // Same empty check as the browse list, so an empty mark page also lands in the
                    // shared showNoMoreData.
                    if (markListBean.getData() == null || markListBean.getData().size() == 0) {
                        getView().showNoMoreData();
                    } else {
                        getView().showMarkListDatas(markListBean.getData());
                    }
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    getView().showFailsMsg(message, Boolean.parseBoolean(extra));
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
    public void getDeleteBrowseData(String id, Map<String, String> params) {
        RequestUtils.init().getDeleteBrowseData(id, params, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // The full BaseBean is passed on, leaving the view to read its status or
                    // message.
                    getView().showDeleteBrowseResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    getView().showFailsMsg(message, Boolean.parseBoolean(extra));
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
    public void getDeleteMarkData(String id, Map<String, String> params) {
        RequestUtils.init().getDeleteMarkData(id, params, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // As with browse deletes, the raw BaseBean goes to the view for it to
                    // interpret.
                    getView().showDeleteMarkResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(int errorCode, String message, String extra) {
                if (isViewAttached()) {
                    getView().showFailsMsg(message, Boolean.parseBoolean(extra));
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
