/*
 * Declares the view and presenter sides of the culture-construction home screen: the presenter
 * loads the icon menu with banner pictures and pages of content, then pushes the results to the
 * view.
 */
package com.fenvoza.railway.app.module.culturalconstruction.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;

import java.util.List;
import java.util.Map;

/**
 * 文化建设主页面
 */
public interface CultureIndexContract {
    interface View extends BaseContract.BaseView {

        void showCultureIndexData(List<IndexData.IconmenuBean> iconmenuBeanList, List<IndexData.CiclepictureBean> ciclepictureBeanList);


        void showCulturalContentData(List<NewsListDataBean> data);

        /**
         * Called instead of showCulturalContentData when a page comes back empty.
         */
        void showNoMoreData();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCultureIndexData(String apiToken);

        void getCulturalContentData(Map<String, String> params);

    }
}
