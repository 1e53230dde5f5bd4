/*
 * Pairs a view that shows a NewsDetailBean with a presenter that requests it by news id plus extra
 * parameters. Both extend the shared base contract types.
 */
package com.fenvoza.railway.app.module.personal.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.NewsDetailBean;

import java.util.Map;

public class AboutSoftwareContract {

public interface View extends BaseContract.BaseView {
    /**
     * 显示内容详情
     * @param detailBean 新闻详情实体
     */
    void showContentDetail(NewsDetailBean detailBean);
}

public interface Presenter extends BaseContract.BasePresenter<View> {
    /**
     * 请求内容详情
     */
    void getContentDetail(String newsId, Map<String, String> params);
}
}
