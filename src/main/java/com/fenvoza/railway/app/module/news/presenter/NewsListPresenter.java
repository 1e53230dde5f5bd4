/*
 * Loads news lists and special topic subtopics through RequestUtils and passes the results to the
 * attached view. For a news list, each callback first calls setAnswerAlias with the catalogAlias
 * from the request map, then reports the items, no more data, a failure or an error. The observer
 * keeps the map and reads it when the reply arrives. Subtopic replies report the list or a
 * no-more-data signal and send no alias.
 */
package com.fenvoza.railway.app.module.news.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.NewsListBean;
import com.fenvoza.railway.app.model.entity.NewsListDataBean;
import com.fenvoza.railway.app.model.entity.SpecailTopicBean;
import com.fenvoza.railway.app.model.entity.SpecialTopicDataBean;

import java.util.List;
import java.util.Map;

public class NewsListPresenter extends BaseMVPPresenter<NewsListContract.View> implements NewsListContract.Presenter {

    @Override
    public void getNewsListData(Map<String, String> map) {
        RequestUtils.init().getNewsListDatas(map, new BaseObserver<NewsListBean>() {
            @Override
            protected void onHandleSuccess(NewsListBean newsListBean) {
                if (isViewAttached()) {
                    // The alias is read from the map when the reply arrives, so a change made to
                    // the map after the call changes the alias the view is told. If the map has no
                    // catalogAlias entry, the view is told null.
                    getView().setAnswerAlias(map.get("catalogAlias"));
                    List<NewsListDataBean> datas = newsListBean.getData();
                    // For example, a reply with an empty data list calls showNoMoreData and never
                    // reaches showNewListDatas.
                    if (datas == null || datas.size() == 0) {
                        getView().showNoMoreData();
                    } else {
                        getView().showNewListDatas(datas);
                    }
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String flag) {
                if (isViewAttached()) {
                    getView().setAnswerAlias(map.get("catalogAlias"));
                    getView().showFailsMsg(msg, Boolean.parseBoolean(flag));
                }

            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().setAnswerAlias(map.get("catalogAlias"));
                    getView().showError();
                }

            }
        });
    }

    @Override
    public void getSpecialSubTopicData(Map<String, String> map) {
        RequestUtils.init().getSpecialSubTopicData(map, new BaseObserver<SpecailTopicBean>() {
            @Override
            protected void onHandleSuccess(SpecailTopicBean specailTopicBean) {
                if (isViewAttached()) {
                    List<SpecialTopicDataBean> datas = specailTopicBean.getData();
                    // Same split as the news list, with the check written the other way round. A
                    // non-empty list goes to showSpecialSubTopicDatas, and a null or empty one
                    // goes to showNoMoreSpecialData.
                    if (datas != null && datas.size() != 0) {
                        getView().showSpecialSubTopicDatas(datas);
                    } else {
                        getView().showNoMoreSpecialData();
                    }

                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String flag) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msg, Boolean.parseBoolean(flag));
                }

            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().showError();
                }

            }
        });
    }


}
