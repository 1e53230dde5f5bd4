/*
 * Contract for the index screen. The presenter loads the whole index payload with an API token and
 * can reload hot news alone from a query map. The view receives all four index parts in one call,
 * or just a news list.
 */
package com.fenvoza.railway.app.module.main.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;

import java.util.List;
import java.util.Map;

public interface IndexContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getIndexData(String apiToken);

        void getHotNewsData(Map<String, String> map);
    }

    interface View extends BaseContract.BaseView {
        void showIndexData(List<IndexData.IconmenuBean> list, List<IndexData.CiclepictureBean> ciclepictureBeans, IndexData.SpecialBean specialBean, List<NewsListDataBean> newsList);

        void showHotNewsData(List<NewsListDataBean> list);
    }
}
