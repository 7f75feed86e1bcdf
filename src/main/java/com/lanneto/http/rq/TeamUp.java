/*
 * Holds one group-up record: its title, description, tags and pictures, start and end times,
 * FromAddr and DestinationID, counters for applies, replies and waiting accepts, and the user
 * fields. TeamUpByUserIDListGetResponse carries a list of these. Every member is a plain getter or
 * setter, and the class is Serializable.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class TeamUp implements Serializable{

    /**
     * Applys, Replys and WaitAccepts are int counters that read 0 until set.
     */
    private int Applys;
    private int CreateFrom;
    /**
     * CreateTime, StartTime and EndTime stay as raw Strings, and nothing here parses them or
     * checks that the end follows the start.
     */
    private String CreateTime;
    private int Days;
    private String Desc;
    private int DestinationID;
    private String EndTime;
    private String FromAddr;
    private int ID;
    private int MyApplyStatus;
    /**
     * MyReply and teamupUser are nested objects that stay null unless set, so callers must check
     * for null before reading their fields.
     */
    private TeamupReply MyReply;
    private int Replys;
    private String StartTime;
    /**
     * The arrays are stored and returned as the same reference, so changing an element through a
     * getter's result also changes this object. Either array may be null.
     */
    private String[] TeamupPics;
    private String[] TeamupTags;
    private String   Title;
    /**
     * This TeamUpUser object sits alongside the plain UserID. The two are set separately, and
     * nothing here checks that they match.
     */
    private TeamUpUser teamupUser;
    private int UserID;
    private int WaitAccepts;



    public int getApplys() {
        return this.Applys;
    }

    public int getCreateFrom() {
        return this.CreateFrom;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public int getDays() {
        return this.Days;
    }

    public String getDesc() {
        return this.Desc;
    }

    public int getDestinationID() {
        return this.DestinationID;
    }

    public String getEndTime() {
        return this.EndTime;
    }

    public String getFromAddr() {
        return this.FromAddr;
    }

    public int getID() {
        return this.ID;
    }

    public int getMyApplyStatus() {
        return this.MyApplyStatus;
    }

    public TeamupReply getMyReply() {
        return this.MyReply;
    }

    public int getReplys() {
        return this.Replys;
    }

    public String getStartTime() {
        return this.StartTime;
    }

    public String[] getTeamupPics() {
        return this.TeamupPics;
    }

    public String[] getTeamupTags() {
        return this.TeamupTags;
    }

    public TeamUpUser getTeamupUser() {
        return this.teamupUser;
    }

    public String getTitle() {
        return this.Title;
    }

    public int getUserID() {
        return this.UserID;
    }

    public int getWaitAccepts() {
        return this.WaitAccepts;
    }

    public void setApplys(int aApplys) {
        this.Applys = aApplys;
    }

    public void setCreateFrom(int aCreateFrom) {
        this.CreateFrom = aCreateFrom;
    }

    public void setCreateTime(String aCreateTime) {
        this.CreateTime = aCreateTime;
    }

    public void setDays(int aDays) {
        this.Days = aDays;
    }

    public void setDesc(String aDesc) {
        this.Desc = aDesc;
    }

    public void setDestinationID(int aDestinationID) {
        this.DestinationID = aDestinationID;
    }

    public void setEndTime(String aEndTime) {
        this.EndTime = aEndTime;
    }

    public void setFromAddr(String aFromAddr) {
        this.FromAddr = aFromAddr;
    }

    public void setID(int aID) {
        this.ID = aID;
    }

    public void setMyApplyStatus(int aMyApplyStatus) {
        this.MyApplyStatus = aMyApplyStatus;
    }

    public void setMyReply(TeamupReply aMyReply) {
        this.MyReply = aMyReply;
    }

    public void setReplys(int aReplys) {
        this.Replys = aReplys;
    }

    public void setStartTime(String aStartTime) {
        this.StartTime = aStartTime;
    }

    public void setTeamupPics(String[] aTeamupPics) {
        this.TeamupPics = aTeamupPics;
    }

    public void setTeamupTags(String[] aTeamupTags) {
        this.TeamupTags = aTeamupTags;
    }

    public void setTeamupUser(TeamUpUser aTeamUpUser) {
        this.teamupUser = aTeamUpUser;
    }

    public void setTitle(String aTitle) {
        this.Title = aTitle;
    }

    public void setUserID(int aUserID) {
        this.UserID = aUserID;
    }

    public void setWaitAccepts(int aWaitAccepts) {
        this.WaitAccepts = aWaitAccepts;
    }
}
