/*
 * Holds one reply to a question as a Serializable bean, with its author as an AskUser and its
 * nested replies as a list of AskReply, so replies can form a tree of any depth. TOPReplyID refers
 * to the top reply by number, while SubReplys holds the children as objects, and nothing here
 * keeps the two consistent. IsBest is an int flag, not a boolean.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

/**
 * 提问回复Bean
 */
public class AskReply implements Serializable{
    /**
     * 最高顶级回复数据库ID
     */
    private int TOPReplyID;

    /**
     * 是否为最佳答案
     */
    private int IsBest;
    /**
     * 回复人用户ID
     */
    private int ReplyUserID;

    private int AskID;

    /**
     * 唯一数字编码
     */
    private int ID;

    /**
     * 回复文字内容
     */
    private String ReplyContext;
    private String ReplyIP;

    /**
     * 回复时间
     */
    private String ReplyTime;

    /**
     * 回复来源
     */
    private int ReplyFrom;

    /**
     * 顶赞次数
     */
    private int  Bests;

    /**
     * 回复人信息
     */
    private AskUser User;

    public int getAskID() {
        return AskID;
    }

    public int getBests() {
        return Bests;
    }

    public int getID() {
        return ID;
    }

    public int getIsBest() {
        return IsBest;
    }

    public String getReplyContext() {
        return ReplyContext;
    }

    public int getReplyFrom() {
        return ReplyFrom;
    }

    /**
     * ReplyIP is a plain string with no format check.
     */
    public String getReplyIP() {
        return ReplyIP;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public int getReplyUserID() {
        return ReplyUserID;
    }

    /**
     * SubReplys is declared at the end of the class; Java lets a method use a field declared below
     * it, so this getter reads it like any other field.
     */
    public List<AskReply> getSubReplys() {
        return SubReplys;
    }

    public int getTOPReplyID() {
        return TOPReplyID;
    }

    public AskUser getUser() {
        return User;
    }

    public void setAskID(int askID) {
        AskID = askID;
    }

    public void setBests(int bests) {
        Bests = bests;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsBest(int isBest) {
        IsBest = isBest;
    }

    public void setReplyContext(String replyContext) {
        ReplyContext = replyContext;
    }

    public void setReplyFrom(int replyFrom) {
        ReplyFrom = replyFrom;
    }

    public void setReplyIP(String replyIP) {
        ReplyIP = replyIP;
    }

    public void setReplyTime(String replyTime) {
        ReplyTime = replyTime;
    }

    public void setReplyUserID(int replyUserID) {
        ReplyUserID = replyUserID;
    }

    /**
     * Stores the given list without copying it, so later changes the caller makes to that list
     * show up here.
     */
    public void setSubReplys(List<AskReply> subReplys) {
        SubReplys = subReplys;
    }

    public void setTOPReplyID(int TOPReplyID) {
        this.TOPReplyID = TOPReplyID;
    }

    public void setUser(AskUser user) {
        User = user;
    }

    /**
     * 回复追问
     */
    private List<AskReply> SubReplys;

}
