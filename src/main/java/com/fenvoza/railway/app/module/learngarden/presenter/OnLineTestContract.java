package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.QuestionBean;
import com.fenvoza.railway.app.model.entity.QuestionResultBean;

/**
 * Both fresh and reanswer papers arrive through showPaper. Submission results have their own
 * callback.
 */
public class OnLineTestContract {
    public interface View extends BaseContract.BaseView {
        void showPaper(QuestionBean questionBean);

        void showSubmitResult(QuestionResultBean resultBean);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getPaperData(String examId,boolean isPause,String userId,String token);

        /**
         * paperID is a long, while the other ids stay strings, and end is sent with each
         * submission.
         */
        void submitQuestion(String userId,long paperID,String paperSession,boolean end,String answers,String token);

        void getReanswerData(String paperId,String paperSession,String token);
    }
}
