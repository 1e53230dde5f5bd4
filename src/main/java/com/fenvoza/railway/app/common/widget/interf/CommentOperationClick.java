/*
 * Two comment callbacks: one for adding a comment, one for clicking a comment at a list position.
 */
package com.fenvoza.railway.app.common.widget.interf;

public interface CommentOperationClick {
    void onCommentAddClickListener(String id, String addr, String pId, String content, int type);

    void onCommentClickListener(String title, String content,String pid,int position);

}
