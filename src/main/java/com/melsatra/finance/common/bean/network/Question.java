/*
 * Holds one help-and-feedback entry: the question text, its answer, and its type as both a code in
 * faqType and a label in faqTypeCn, all stored and returned unchanged with no lookup between the
 * two type fields.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 帮助与反馈-问答列表
 */

public class Question {
    private String faqAnswer;
    private String faqQuestion;
    private String faqType;
    private String faqTypeCn;

    public String getFaqAnswer() {
        return faqAnswer;
    }

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public String getFaqType() {
        return faqType;
    }

    public String getFaqTypeCn() {
        return faqTypeCn;
    }

    public void setFaqAnswer(String faqAnswer) {
        this.faqAnswer = faqAnswer;
    }

    public void setFaqQuestion(String faqQuestion) {
        this.faqQuestion = faqQuestion;
    }

    public void setFaqType(String faqType) {
        this.faqType = faqType;
    }

    public void setFaqTypeCn(String faqTypeCn) {
        this.faqTypeCn = faqTypeCn;
    }

}
