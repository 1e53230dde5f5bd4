/*
 * Worker course response as a three-level tree. The top level has a score and a rule id, then
 * catalog groups (DataBean), each with a name and a list of items (ListBean). Each item carries
 * its id, title, resource type, learning status, evaluator and its own score. All values are
 * strings and no list is initialised here, so any part missing from the response stays null.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

public class WorkerCourseBean extends BaseBean {
    private String score;
    private String ruleid;
    private List<DataBean> data;

    public String getScore() {
        return score;
    }

    public String getRuleid() {
        return ruleid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String catalogid;
        private String name;
        private List<ListBean> list;

        public String getCatalogid() {
            return catalogid;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String restype;
            private String learnstatus;
            private String evalperson;
            /**
             * The item's own score, separate from the top-level score on WorkerCourseBean.
             */
            private String score;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getRestype() {
                return restype;
            }

            public String getLearnstatus() {
                return learnstatus;
            }

            public String getEvalperson() {
                return evalperson;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
