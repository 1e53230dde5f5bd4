/*
 * Declares the comment list screen contract. The presenter loads a page of comments, posts a
 * comment and toggles a like, each from a parameter map. The view gets the comments together with
 * a total given as a string, the add-comment result, the like message, or a signal that a load
 * returned no comments.
 */
package com.fenvoza.railway.app.module.news.presenter;

import com.fenvoza.android.http.BaseBean;
import com.fenvoza.railway.app.common.base.BaseContract;
import com.fenvoza.railway.app.model.entity.CommentListBean;

import java.util.List;
import java.util.Map;

public interface CommentListContract {
    interface View extends BaseContract.BaseView {

        /**
         * 显示评论列表项
         *
         * @param datas
         * @param total
         */
        public void showCommentListDatas(List<CommentListBean> datas, String total);

        /**
         * 显示添加评论结果
         *
         * @param baseBean
         */
        public void showAddCommentResult(BaseBean baseBean);

        /**
         * 显示点赞结果
         */
        public void showSupportRes(String result);

        /**
         * 显示已无新数据
         */
        public void showNoMoreData();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 获取评论列表项
         */
        public void getCommentListData(Map<String,String> map);

        /**
         * 添加一条评论
         *
         * @param map
         */
        public void getAddCommentData(Map<String,String> map);

        /**
         * 点赞/取消点赞
         */
        public void getCommentSupportRes(Map<String, String> map);
    }
}
