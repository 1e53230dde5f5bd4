/*
 * Video centre response: a list of catalog entries plus a list of recommended items that reuse
 * NewsListDataBean. DataBean is recursive, because each entry may hold its own catalogdata list of
 * DataBean, so a tree of any depth can be read. Nothing here makes any list non-null.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class VideoCenterBean extends BaseBean {
    private List<DataBean> data;
    private List<NewsListDataBean> recommend;

    public List<DataBean> getData() {
        return data;
    }

    public List<NewsListDataBean> getRecommend() {
        return recommend;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String periods;
        private List<DataBean> catalogdata;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPeriods() {
            return periods;
        }

        public List<DataBean> getCatalogdata() {
            return catalogdata;
        }
    }
}
