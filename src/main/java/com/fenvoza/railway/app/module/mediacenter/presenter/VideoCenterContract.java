/*
 * Pairs a video-center presenter with its view: one request fetches television video data by
 * apiToken alone, and another fetches one video's detail by id and apiToken.
 */
package com.fenvoza.railway.app.module.mediacenter.presenter;

import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.VideoCenterBean;
import com.fenvoza.railway.app.model.entity.VideoDetailBean;

public interface VideoCenterContract {

    interface View extends BaseContract.BaseView {

        void showTelevisionVideoData(VideoCenterBean videoCenterOpenBean);

        void showVideoDetailData(VideoDetailBean videoDetailBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes a single apiToken string rather than a parameter map.
         */
        void getTelevisionVideoData(String apiToken);

        /**
         * The result arrives through showVideoDetailData, which VideoDetailContract.View declares
         * with the same signature.
         */
        void getVideoDetailData(String videoId,String apiToken);
    }

}
