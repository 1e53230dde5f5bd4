/*
 * Declares both sides of the comment detail screen. The presenter fetches a comment's detail list,
 * posts a new comment and toggles a like, each from a parameter map. The view receives the list,
 * the raw add-comment result and the like result message. Failures and errors reach the view
 * through the methods it inherits from the base view.
 */
package com.fenvoza.railway.app.module.news.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.CommentListBean;

import java.util.List;
import java.util.Map;

public interface CommentDetailContract {
    interface View extends BaseContract.BaseView {

        /**
         * 显示评论详情列表项
         *
         * @param datas
         */
        public void showCommentDetailDatas(List<CommentListBean> datas);

        /**
         * 显示添加评论结果
         *
         * @param baseBean
         */
        public void showAddCommentRes(BaseBean baseBean);

        /**
         * 显示点赞结果
         */
        public void showSupportRes(String result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 获取评论详情列表项
         */
        public void getCommentDetailData(Map<String, String> map);

        /**
         * 添加一条评论
         *
         * @param map
         */
        public void getAddCommentData(Map<String, String> map);

        /**
         * 点赞/取消点赞
         */
        public void getCommentSupportRes(Map<String, String> map);
    }
}
