package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.QuestionBean;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;

/**
 * getPaperData and getReanswerData both deliver a QuestionBean to showPaper, so the view treats a
 * new paper and a reanswer paper alike.
 */
public class OnLineTestPresenter extends BaseMVPPresenter<OnLineTestContract.View> implements OnLineTestContract.Presenter {

    @Override
    public void getPaperData(String examId, boolean isPause,String userId, String token) {
        // isPause is forwarded to getExamsPaper, and this presenter keeps no paper state of its
        // own.
        RequestUtils.init().getExamsPaper(examId,isPause,userId,token, new BaseObserver<QuestionBean>() {
            @Override
            protected void onHandleSuccess(QuestionBean questionBean) {
                if (isViewAttached()) {
                    getView().showPaper(questionBean);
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
    public void submitQuestion(String userId, long paperID, String paperSession, boolean end, String answers,String token) {
        // answers is sent as the single string given, and no encoding or validation happens here.
        RequestUtils.init().submitQuestion(userId, paperID, paperSession, end, answers,token, new BaseObserver<QuestionResultBean>() {
            @Override
            protected void onHandleSuccess(QuestionResultBean questionResultBean) {
                if(isViewAttached()) {
                    // A result that arrives after the view detaches is dropped. The submission is
                    // still sent, but its outcome is not shown.
                    getView().showSubmitResult(questionResultBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String dialog) {
                if (isViewAttached()) {
                    // The code is ignored. The dialog string becomes true only for "true" in any
                    // case, and is false when null.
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
    public void getReanswerData(String userId, String courseId, String token) {
        // The arguments go to getReanswerPaper in the order received.
        RequestUtils.init().getReanswerPaper(userId, courseId,token, new BaseObserver<QuestionBean>() {
            @Override
            protected void onHandleSuccess(QuestionBean questionBean) {
                if (isViewAttached()) {
                    getView().showPaper(questionBean);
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
