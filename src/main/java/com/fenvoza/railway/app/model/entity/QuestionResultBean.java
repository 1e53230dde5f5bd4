/*
 * Holds the result of an answered question set: a score, the question count, the correct, wrong
 * and unanswered counts, a correct rate, an answer id, two limit fields and a per-question report
 * list. Every value is a String, so any arithmetic or comparison on them needs parsing first, and
 * a missing one is null. The nested AnswerreportBean pairs one question id with its correctness
 * flag.
 */
package com.fenvoza.railway.app.model.entity;

import com.fenvoza.android.http.BaseBean;

import java.io.Serializable;
import java.util.List;

public class QuestionResultBean extends BaseBean{
    private String score;
    private String questionnum;
    private String correctnum;
    /**
     * The counts are stored separately and are not derived from each other. For example,
     * questionnum 10 with correctnum 7, errornum 2 and unanswernum 1 is kept as given, and nothing
     * checks that 7 + 2 + 1 equals 10.
     */
    private String errornum;
    private String unanswernum;
    private String correctrate;
    private String answerid;
    private String limit;
    private String limitscore;



    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getLimitscore() {
        return limitscore;
    }

    public void setLimitscore(String limitscore) {
        this.limitscore = limitscore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCorrectrate() {
        return correctrate;
    }

    public void setCorrectrate(String correctrate) {
        this.correctrate = correctrate;
    }

    public String getQuestionnum() {
        return questionnum;
    }

    public void setQuestionnum(String questionnum) {
        this.questionnum = questionnum;
    }

    public String getCorrectnum() {
        return correctnum;
    }

    public void setCorrectnum(String correctnum) {
        this.correctnum = correctnum;
    }

    public String getErrornum() {
        return errornum;
    }

    public void setErrornum(String errornum) {
        this.errornum = errornum;
    }

    public String getUnanswernum() {
        return unanswernum;
    }

    public void setUnanswernum(String unanswernum) {
        this.unanswernum = unanswernum;
    }

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    private List<AnswerreportBean> answerreport;

    public List<AnswerreportBean> getAnswerreport() {
        return answerreport;
    }

    public void setAnswerreport(List<AnswerreportBean> answerreport) {
        this.answerreport = answerreport;
    }

    /**
     * Implements Serializable so its instances can pass through Java serialization. iscorrect is a
     * String, so its flag must be compared as text.
     */
    public static class AnswerreportBean implements Serializable {
        private String questionid;
        private String iscorrect;

        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }

        public String getIscorrect() {
            return iscorrect;
        }

        public void setIscorrect(String iscorrect) {
            this.iscorrect = iscorrect;
        }
    }
}
