/*
 * Pairs a video-detail presenter with its view: it loads a video's detail by id and apiToken, and
 * posts comments and likes from parameter maps whose results come back as a plain BaseBean.
 */
package com.fenvoza.railway.app.module.mediacenter.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.VideoDetailBean;

import java.util.Map;

public interface VideoDetailContract {

    interface View extends BaseContract.BaseView {

        void showVideoDetailData(VideoDetailBean videoDetailBean);

        void showAddCommentResult(BaseBean baseBean);

        void showAddLikeResult(BaseBean baseBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getVideoDetailData(String videoId,String apiToken);

        void getAddCommentData(Map<String, String> parameter);

        void getAddLikeData(Map<String, String> parameter);
    }

}
