package com.fenvoza.railway.app.module.learngarden.model;

/**
 * One answer of a test sheet: the question's id and the chosen option key ("" when unanswered).
 * A list of these is sent to the server as JSON, so the field names are the JSON keys.
 */
public class QuestionEntity {
    private int questionid;
    private String answer;

    public int getQuestionid() {
        return questionid;
    }

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
