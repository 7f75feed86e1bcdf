/*
 * Describes one question as a Serializable bean that nests other beans: the poster as an AskUser,
 * its follow-ups as a list of AskAppend, and the best and latest replies as AskReply objects.
 * Counters such as views, reply count and reward points are ints, and the post time is kept as an
 * unparsed String. Every getter and setter touches only its own field, so no count is derived from
 * the lists it holds; for example Replys is not taken from the size of any list here.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

/**
 * 实例类
 */
public class Ask implements Serializable {
    /**
     * 用户ID
     */
    private int UserID;

    /**
     * 追问
     */
    private List<AskAppend> AskAppends;

    /**
     * 最佳回复者ID
     */
    private  int BestAnswerID;

    /**
     * 最佳回复
     */
    private AskReply BestReply;

    /**
     * 浏览量
     */
    private  int Browsers;

    /**
     * 提问目标ID
     */
    private int DestinationID;

    /**
     * 唯一数字编码
     */
    private int ID;

    /**
     * 最后回复
     */
    private AskReply LastReply;

    /**
     * 问题的图片数组
     */
    private List<String> Pics;

    /**
     * 提问来源
     */
    private int PostForm;

    /**
     * 提问时间
     */
    private String PostTime;

    /**
     * 回复数量
     */
    private int Replys;

    /**
     * 提问悬赏积分数量
     */
    private int Rewards;

    /**
     * 标题
     */
    private String Title;

    /**
     * 提问分类ID
     */
    private int TypeID;

    /**
     * 分类名称
     */
    private String TypeName;

    /**
     * 发布者对象
     */
    private AskUser User;

    /**
     * 问题状态
     */
    private int  AskStatus;

    /**
     * 问题内容文本
     */
    private String askContext;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * object; it is null unless set.
     */
    public List<AskAppend> getAskAppends() {
        return AskAppends;
    }

    /**
     * Only the content field starts lower-case, so this pair is named askContext while the other
     * accessors follow capitalised field names.
     */
    public String getAskContext() {
        return askContext;
    }

    public int getAskStatus() {
        return AskStatus;
    }

    /**
     * BestAnswerID is an int kept apart from BestReply, and nothing here keeps the two in step, so
     * a caller that changes one must set the other itself.
     */
    public int getBestAnswerID() {
        return BestAnswerID;
    }

    public AskReply getBestReply() {
        return BestReply;
    }

    public int getBrowsers() {
        return Browsers;
    }

    public int getDestinationID() {
        return DestinationID;
    }

    public int getID() {
        return ID;
    }

    public AskReply getLastReply() {
        return LastReply;
    }

    /**
     * Returns the picture list as stored, so it may be null or empty; entries are plain strings
     * with no format enforced here.
     */
    public List<String> getPics() {
        return Pics;
    }

    public int getPostForm() {
        return PostForm;
    }

    public String getPostTime() {
        return PostTime;
    }

    public int getReplys() {
        return Replys;
    }

    public int getRewards() {
        return Rewards;
    }

    public String getTitle() {
        return Title;
    }

    public int getTypeID() {
        return TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    /**
     * User and UserID are separate fields, and no link between them is kept here.
     */
    public AskUser getUser() {
        return User;
    }

    public int getUserID() {
        return UserID;
    }

    public void setAskAppends(List<AskAppend> askAppends) {
        AskAppends = askAppends;
    }

    public void setAskContext(String askContext) {
        this.askContext = askContext;
    }

    public void setAskStatus(int askStatus) {
        AskStatus = askStatus;
    }

    public void setBestAnswerID(int bestAnswerID) {
        BestAnswerID = bestAnswerID;
    }

    public void setBestReply(AskReply bestReply) {
        BestReply = bestReply;
    }

    public void setBrowsers(int browsers) {
        Browsers = browsers;
    }

    public void setDestinationID(int destinationID) {
        DestinationID = destinationID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLastReply(AskReply lastReply) {
        LastReply = lastReply;
    }

    public void setPics(List<String> pics) {
        Pics = pics;
    }

    public void setPostForm(int postForm) {
        PostForm = postForm;
    }

    public void setPostTime(String postTime) {
        PostTime = postTime;
    }

    public void setReplys(int replys) {
        Replys = replys;
    }

    public void setRewards(int rewards) {
        Rewards = rewards;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setUser(AskUser user) {
        User = user;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
