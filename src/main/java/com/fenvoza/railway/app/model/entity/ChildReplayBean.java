/*
 * Groups a batch of reply comments: two int counters and a list of CommentListBean items. Unlike
 * most beans here it extends nothing.
 */
package com.fenvoza.railway.app.model.entity;

import java.util.List;

public class ChildReplayBean {
    /**
     * Both counters are primitive ints, so an unset count reads as 0 rather than null.
     */
    private int replytotal;
    private int replycount;
    private List<CommentListBean> replydata;

    public int getReplytotal() {
        return replytotal;
    }

    public void setReplytotal(int replytotal) {
        this.replytotal = replytotal;
    }

    public int getReplycount() {
        return replycount;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public List<CommentListBean> getReplydata() {
        return replydata;
    }

    public void setReplydata(List<CommentListBean> replydata) {
        this.replydata = replydata;
    }
}
