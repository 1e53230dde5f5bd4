/*
 * Shared contract: presenters attach to and detach from a view, and views receive error, failure
 * and completion callbacks.
 */
package com.fenvoza.railway.app.common.base;

public interface BaseContract {

    interface BasePresenter<T>{
        void attachView(T view);
        void detachView();
    }

    interface BaseView{

        void showError();
        void showFailsMsg(String message);
        void showFailsMsg(String message,boolean reLogin);

        void complete();
    }
}
