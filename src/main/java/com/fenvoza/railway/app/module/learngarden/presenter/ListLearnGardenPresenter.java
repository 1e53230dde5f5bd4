/*
 * Loads one page of list content, either by catalog alias and content type or by evalPerson, and
 * gives the resulting ListLearnGardenBean to the view through the same showView call. Both
 * requests handle failures the same way and keep no state, so each call stands alone. The view
 * cannot tell from the callback which request produced the page, so it must remember which one it
 * made.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.ListLearnGardenBean;

public class ListLearnGardenPresenter extends BaseMVPPresenter<ListLearnGardenContract.View> implements ListLearnGardenContract.Presenter {

    @Override
    public void getListData(String catalogAlias, String contentType, int pageIndex, String token, String userName) {
        // pageIndex is passed straight through, so the caller does any paging arithmetic and sends
        // the index of the page it wants.
        RequestUtils.init().getListLearnGarden(catalogAlias, contentType, pageIndex, token, userName, new BaseObserver<ListLearnGardenBean>() {
            @Override
            protected void onHandleSuccess(ListLearnGardenBean listLearnGardenBean) {
                // If no view is attached, the result is discarded and getView() is never called.
                if (isViewAttached()) {
                    getView().showView(listLearnGardenBean);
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
    public void getListExams(String evalPerson, int pageIndex, String token,String userName) {
        // No catalog alias or content type is sent here; evalPerson, with the page index, selects
        // the exam list.
        RequestUtils.init().getListExams(evalPerson, pageIndex,token,userName, new BaseObserver<ListLearnGardenBean>() {
            @Override
            protected void onHandleSuccess(ListLearnGardenBean listLearnGardenBean) {
                if (isViewAttached()) {
                    getView().showView(listLearnGardenBean);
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
