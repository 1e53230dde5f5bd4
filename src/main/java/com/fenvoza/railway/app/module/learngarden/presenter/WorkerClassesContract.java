/*
 * Pairs a view that shows one WorkerCourseBean with a presenter that requests it.
 */
package com.fenvoza.railway.app.module.learngarden.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.WorkerCourseBean;

public class WorkerClassesContract {
    public interface View extends BaseContract.BaseView {
        void showHome(WorkerCourseBean workerCourseBean);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * userName comes before token here, the reverse of the order in the other contracts.
         */
        void getWorkerClassData(String userName,String token);
    }
}
