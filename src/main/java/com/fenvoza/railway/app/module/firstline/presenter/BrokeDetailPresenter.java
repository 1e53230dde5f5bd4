/*
 * Sends the report detail screen's four network requests and hands each outcome to the attached
 * view. Every method passes its arguments to RequestUtils along with an observer that has three
 * branches: success calls the view method for that request, while server-side failure and
 * transport error go to the shared showFailsMsg and showError. Each branch first checks that a
 * view is still attached, because responses arrive asynchronously and may land after the screen
 * has detached.
 */
package com.fenvoza.railway.app.module.firstline.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.BrokeDetailBean;

import java.util.Map;

public class BrokeDetailPresenter extends BaseMVPPresenter<BrokeDetailContract.View> implements BrokeDetailContract.Presenter {
    @Override
    public void getBrokeDetailData(String id, Map<String, String> datas) {
        RequestUtils.init().getBrokeDetailData(id, datas, new BaseObserver<BrokeDetailBean>() {
            @Override
            protected void onHandleSuccess(BrokeDetailBean infosBeans) {
                if (isViewAttached()) {
                    // The whole detail bean is passed on, and the view picks out the fields it
                    // needs.
                    getView().showBrokeDetailDatas(infosBeans);
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String reLogin) {
                if (isViewAttached()) {
                    // reLogin arrives as a string; Boolean.parseBoolean gives true only for "true"
                    // in any letter case, so null or any other value means no re-login prompt.
                    getView().showFailsMsg(msg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    // The error text is not forwarded, and the view shows its generic error state.
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getFavoriteData(String type, Map<String, String> datas) {
        // The type argument is passed through unchanged, so its allowed values are decided by the
        // request layer.
        RequestUtils.init().getFavoriteDatas(type, datas, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean msg) {
                if (isViewAttached()) {
                    // The raw BaseBean is handed over, and the view reads its message or status
                    // itself.
                    getView().showFavoriteResult(msg);
                }
            }

            @Override
            protected void onHandleFail(int code, String msgs, String reLogin) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msgs, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getAddCommentData(Map<String, String> datas) {
        // Comment fields such as the target and the text travel inside the map, so the callers
        // must fill it completely.
        RequestUtils.init().getAddCommnentDatas(datas, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean msg) {
                if (isViewAttached()) {
                    getView().showAddCommentResult(msg);
                }
            }

            @Override
            protected void onHandleFail(int code, String msgs, String reLogin) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msgs, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getAddLikeData(Map<String, String> datas) {
        RequestUtils.init().getAddLikeDatas(datas, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean msg) {
                if (isViewAttached()) {
                    // Like results follow the same path as comments and favorites, each with its
                    // own view callback so the screen can tell them apart.
                    getView().showAddLikeResult(msg);
                }
            }

            @Override
            protected void onHandleFail(int code, String msgs, String reLogin) {
                if (isViewAttached()) {
                    getView().showFailsMsg(msgs, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }
}
