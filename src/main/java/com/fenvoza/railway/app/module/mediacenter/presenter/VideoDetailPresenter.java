/*
 * Drives three requests: loading a video's detail by id and apiToken, and adding a comment or a
 * like from a parameter map. Each request hands its decoded bean to a matching view method, while
 * failures and errors go to the shared showFailsMsg and showError. Every callback first checks
 * isViewAttached and does nothing when it is false.
 */
package com.fenvoza.railway.app.module.mediacenter.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.VideoDetailBean;

import java.util.Map;

public class VideoDetailPresenter extends BaseMVPPresenter<VideoDetailContract.View> implements VideoDetailContract.Presenter {
    @Override
    public void getVideoDetailData(String videoId, String apiToken) {
        RequestUtils.init().getVideoDetailData(videoId, apiToken, new BaseObserver<VideoDetailBean>() {
            @Override
            protected void onHandleSuccess(VideoDetailBean videoDetailBean) {
                if (isViewAttached()) {
                    // Same handling as VideoCenterPresenter's detail request, with the bean passed
                    // through unchecked.
                    getView().showVideoDetailData(videoDetailBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String errorMsg, String reLogin) {
                if (isViewAttached()) {
                    // Here reLogin is the callback argument, not the method's apiToken,
                    // and only "true" in any case yields true.
                    getView().showFailsMsg(errorMsg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getAddCommentData(Map<String, String> parameter) {
        // The comment result is a plain BaseBean handed to the view whole; reading its fields is
        // left to showAddCommentResult.
        RequestUtils.init().getAddCommnentDatas(parameter, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().showAddCommentResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String errorMsg, String reLogin) {
                if (isViewAttached()) {
                    // The numeric code is dropped; only the message and the parsed flag reach the
                    // view, so a value like "TRUE" gives true and "yes" gives false.
                    getView().showFailsMsg(errorMsg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if (isViewAttached()) {
                    getView().showError();
                }
            }
        });
    }

    @Override
    public void getAddLikeData(Map<String, String> parameter) {
        // The like request mirrors the comment request, differing only in the endpoint and in the
        // view method that receives the BaseBean.
        RequestUtils.init().getAddLikeDatas(parameter, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().showAddLikeResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String errorMsg, String reLogin) {
                if (isViewAttached()) {
                    getView().showFailsMsg(errorMsg, Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if (isViewAttached()) {
                    // errorMsg is dropped here, as in the other error callbacks.
                    getView().showError();
                }
            }
        });
    }
}
