/*
 * Holds one follow-up to a question as a Serializable bean: its own ID, the ID of the question it
 * belongs to, and its text and time as strings. Each accessor reads or writes one field only.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * 实例类
 */
public class AskAppend implements Serializable {
    /**
     * 唯一数字编码
     */
    private int ID;

    /**
     * 追问问题ID
     */
    private int AskID;

    /**
     * 追问文字内容
     */
    private String AppendContext;

    /**
     * 追问时间
     */
    private String AppendTime;

    public String getAppendContext() {
        return AppendContext;
    }

    public String getAppendTime() {
        return AppendTime;
    }

    /**
     * The follow-up is tied to its question by number only; no Ask object is held.
     */
    public int getAskID() {
        return AskID;
    }

    public int getID() {
        return ID;
    }

    public void setAppendContext(String appendContext) {
        AppendContext = appendContext;
    }

    public void setAppendTime(String appendTime) {
        AppendTime = appendTime;
    }

    public void setAskID(int askID) {
        AskID = askID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
