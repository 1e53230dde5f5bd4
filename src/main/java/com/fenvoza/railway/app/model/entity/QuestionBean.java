package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.util.List;

/**
 * A response with a question count, a time limit and a list of DataBean items, each with a list of
 * OptionsBean options. Unlike the text ids elsewhere, DataBean's id is an int, and OptionsBean
 * adds selected, which has a setter.
 */
public class QuestionBean extends BaseBean {
    private String questionnum;
    /**
     * The camelCase key must match answerTimeLimit exactly; the value is text and needs parsing.
     */
    private String answerTimeLimit;
    private List<DataBean> data;

    public String getQuestionnum() {
        return questionnum;
    }

    public String getAnswerTimeLimit() {
        return answerTimeLimit;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing key gives 0, and a non-numeric JSON value fails to parse.
         */
        private int id;
        private String title;
        /**
         * answer and useranswer are separate text fields, and nothing here compares them.
         */
        private String answer;
        private String useranswer;
        private List<OptionsBean> options;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }

        public String getUseranswer() {
            return useranswer;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {
            private String key;
            private String value;
            /**
             * false when the response omits it; the only field in this file that has a setter.
             */
            private boolean selected;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
