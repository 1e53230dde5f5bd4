/*
 * Defines the exchange for a test screen: the presenter fetches a paper, fetches one again for
 * re-answering, or submits answers, and the view shows a paper or a submit result.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.QuestionBean;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;

public class OnLineTestContract {
    public interface View extends BaseContract.BaseView {
        void showPaper(QuestionBean questionBean);

        void showSubmitResult(QuestionResultBean resultBean);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getPaperData(String themeId,boolean evalPerson,String token,String userName);

        /**
         * answerTime is a long, while the other ids stay strings, and centerTest is sent with each
         * submission.
         */
        void submitQuestion(String themeId,long answerTime,String answers,boolean centerTest,String token,String userName);

        /**
         * Keyed by an answerId rather than the themeId used by the other two calls.
         */
        void getReanswerData(String answerId,String token,String userName);
    }
}
