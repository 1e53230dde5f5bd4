/*
 * Fetches television video data with just an apiToken, and a single video's detail with an id and
 * an apiToken, passing each decoded bean straight to the attached view. Both requests share the
 * same failure handling: the error message and a relogin flag parsed from the callback's string go
 * to showFailsMsg, while onHandleError calls showError and drops its message. Every callback does
 * nothing when isViewAttached is false.
 */
package com.fenvoza.railway.app.module.mediacenter.presenter;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.common.base.BaseMVPPresenter;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.VideoCenterBean;
import com.fenvoza.railway.app.model.entity.VideoDetailBean;

public class VideoCenterPresenter extends BaseMVPPresenter<VideoCenterContract.View> implements VideoCenterContract.Presenter{
    @Override
    public void getTelevisionVideoData(String apiToken) {
        RequestUtils.init().getTelevisionVideoData(apiToken, new BaseObserver<VideoCenterBean>() {
            @Override
            protected void onHandleSuccess(VideoCenterBean videoCenterOpenBean) {
                if (isViewAttached()) {
                    // The bean is forwarded without a null check, so the view handles whatever the
                    // observer delivers.
                    getView().showTelevisionVideoData(videoCenterOpenBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String errorMsg, String reLogin) {
                if (isViewAttached()) {
                    // A null or absent reLogin gives false, so the view sees false unless the
                    // value is exactly "true" in some case.
                    getView().showFailsMsg(errorMsg,Boolean.parseBoolean(reLogin));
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
    public void getVideoDetailData(String videoId, String apiToken) {
        // The request has the same shape as VideoDetailPresenter.getVideoDetailData and feeds the
        // same kind of view method.
        RequestUtils.init().getVideoDetailData(videoId, apiToken, new BaseObserver<VideoDetailBean>() {
            @Override
            protected void onHandleSuccess(VideoDetailBean videoDetailBean) {
                if (isViewAttached()) {
                    getView().showVideoDetailData(videoDetailBean);
                }
            }

            @Override
            protected void onHandleFail(int code, String errorMsg, String reLogin) {
                // This reLogin is the callback argument, not the apiToken passed to
                // getVideoDetailData.
                if (isViewAttached()) {
                    getView().showFailsMsg(errorMsg,Boolean.parseBoolean(reLogin));
                }
            }

            @Override
            protected void onHandleError(String errorMsg) {
                if (isViewAttached()) {
                    // The errorMsg argument is not shown; the view only learns that an error
                    // happened.
                    getView().showError();
                }
            }
        });
    }
}
