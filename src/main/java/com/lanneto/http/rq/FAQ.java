/*
 * Serializable record of one help question, with its text, answer, time, type, status, owning user
 * ID and platform ID, each in a private field with a plain getter and setter. FAQsGetResponse
 * carries a list of these. The numeric fields are primitive ints, so an unset value reads as 0 and
 * cannot be told apart from a real 0.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class FAQ implements Serializable {
    private String Answer;

    /**
     * 帮助问题答案
     */
    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    private int ID;

    /**
     * ID
     */
    public int getID() {
        return ID;
    }

    public void setID(int id) {
        ID = id;
    }

    private int PlatformID;

    /**
     * 平台ID
     */
    public int getPlatformID() {
        return PlatformID;
    }

    public void setPlatformID(int platformID) {
        PlatformID = platformID;
    }

    private String Question;

    /**
     * 帮助问题
     */
    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    /**
     * Kept as the text received; this class checks no date format.
     */
    private String QuestionTime;

    /**
     * 问题时间
     */
    public String getQuestionTime() {
        return QuestionTime;
    }

    public void setQuestionTime(String questionTime) {
        QuestionTime = questionTime;
    }

    private int QuestionType;

    /**
     * 问题类型
     */
    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    private int Status;

    /**
     * 状态
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    private int UserID;

    /**
     * 用户ID
     */
    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
