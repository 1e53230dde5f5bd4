/*
 * A detail response: author fields, content and a list of ReplyBean entries sit at the top level
 * beside BaseBean's status fields. Values are text and stay null when their keys are absent.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class LeaderMsgDetailBean extends BaseBean {
    private String authorlogofile;
    /**
     * branchname and authorbranchname come from two separate keys and may hold different values.
     */
    private String branchname;
    private String realname;
    private String authorbranchname;
    /**
     * Date text, readable with DateUtil.parse or trimmed with Util.subStr.
     */
    private String addtime;
    private String content;
    /**
     * Null, not an empty list, when the response has no reply key.
     */
    private List<ReplyBean> reply;

    public String getAuthorlogofile() {
        return authorlogofile;
    }

    public String getBranchname() {
        return branchname;
    }

    public String getRealname() {
        return realname;
    }

    public String getAuthorbranchname() {
        return authorbranchname;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    /**
     * Each reply carries four text fields that mirror the outer record's names but are read from
     * the reply object itself.
     */
    public static class ReplyBean {
        private String realname;
        private String branchname;
        private String addtime;
        private String content;

        public String getRealname() {
            return realname;
        }

        public String getBranchname() {
            return branchname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }
    }
}
