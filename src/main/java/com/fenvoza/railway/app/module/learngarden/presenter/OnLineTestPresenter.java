/*
 * Runs an online test. getPaperData and getReanswerData both fetch a QuestionBean and pass it to
 * showPaper, while submitQuestion sends the answers and passes the QuestionResultBean to
 * showSubmitResult. The view gets the same callback for a new paper and a re-answer paper, so it
 * must track which one it asked for. All three calls handle failures the same way: the server
 * message goes to showFailsMsg and any other error goes to showError.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.QuestionBean;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;

public class OnLineTestPresenter extends BaseMVPPresenter<OnLineTestContract.View> implements OnLineTestContract.Presenter {

    @Override
    public void getPaperData(String themeId, boolean evalPerson,String token, String userName) {
        // evalPerson is forwarded to getExamsPaper, and this presenter keeps no paper state of its
        // own.
        RequestUtils.init().getExamsPaper(themeId,evalPerson,token,userName, new BaseObserver<QuestionBean>() {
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
    public void submitQuestion(String themeId, long answerTime, String answers, boolean centerTest, String token,String userName) {
        // answerTime, answers and centerTest are passed on unchecked, so the caller and the
        // request method must agree on how answers is encoded.
        RequestUtils.init().submitQuestion(themeId, answerTime, answers, centerTest, token,userName, new BaseObserver<QuestionResultBean>() {
            @Override
            protected void onHandleSuccess(QuestionResultBean questionResultBean) {
                // The result is shown only while a view is attached; otherwise it is discarded and
                // the view never hears of the submission.
                if(isViewAttached()) {
                    getView().showSubmitResult(questionResultBean);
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
    public void getReanswerData(String answerId, String token, String userName) {
        // The observer has the same form as the one in getPaperData; only the request and the id
        // it uses differ.
        RequestUtils.init().getReanswerPaper(answerId, token,userName, new BaseObserver<QuestionBean>() {
            @Override
            protected void onHandleSuccess(QuestionBean questionBean) {
                if (isViewAttached()) {
                    getView().showPaper(questionBean);
                }
            }


            @Override
            protected void onHandleFail(int code, String msg, String dialog) {
                if (isViewAttached()) {
                    // dialog becomes true only when its text equals "true", ignoring case, so a
                    // null or any other value passes false.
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
