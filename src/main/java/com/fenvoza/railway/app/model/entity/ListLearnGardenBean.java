package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

/**
 * BaseBean status plus a data list of the nested DataBean; every DataBean field is text and stays
 * null when its key is absent.
 */
public class ListLearnGardenBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an outer ListLearnGardenBean.
     */
    public static class DataBean {
        private String id;
        private String restype;
        private String title;
        private String name;
        private String publishdate;
        /**
         * evalperson is text like the rest; nothing here parses it.
         */
        private String evalperson;
        /**
         * learnstatus, score and learnscore are all text, so they need parsing before any
         * comparison by value.
         */
        private String learnstatus;
        private String score;
        private String learnscore;

        public String getId() {
            return id;
        }

        public String getRestype() {
            return restype;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public String getEvalperson() {
            return evalperson;
        }

        public String getLearnstatus() {
            return learnstatus;
        }

        public String getScore() {
            return score;
        }

        public String getLearnscore() {
            return learnscore;
        }
    }
}
