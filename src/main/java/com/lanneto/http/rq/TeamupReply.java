/*
 * Serializable data holder for one reply in a teamup's comment list, as carried by
 * TeamUpCommentsListGetResponse, with an optional nested TeamUpUser. Values are stored and
 * returned as given, with no validation.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class TeamupReply implements Serializable{
	private int ID;
	private int TeamupID;
	private String ReplyContext;
	/**
	 * ReplyUserID and teamupUser are set separately, so nothing keeps the nested user's UserID
	 * equal to this int.
	 */
	private int ReplyUserID;
	private String ReplyIP;
	private String ReplyCity;
	/**
	 * ReplyTime is a String kept exactly as set, and no date parsing happens here.
	 */
	private String ReplyTime;
	private TeamUpUser teamupUser;
	public int getID(){
		return ID;
	}
	public String getReplyCity(){
		return ReplyCity;
	}
	public String getReplyContext(){
		return ReplyContext;
	}
	public String getReplyIP(){
		return ReplyIP;
	}
	public String getReplyTime(){
		return ReplyTime;
	}
	public int getReplyUserID(){
		return ReplyUserID;
	}
	public int getTeamupID(){
		return TeamupID;
	}
	public TeamUpUser getTeamupUser(){
		return teamupUser;
	}
	public void setID(int iD) {
		this.ID = iD;
	}
	public void setReplyCity(String replyCity) {
		this.ReplyCity = replyCity;
	}
	public void setReplyContext(String replyContext) {
		this.ReplyContext = replyContext;
	}
	public void setReplyIP(String replyIP) {
		this.ReplyIP = replyIP;
	}
	public void setReplyTime(String replyTime) {
		this.ReplyTime = replyTime;
	}
	public void setReplyUserID(int replyUserID) {
		this.ReplyUserID = replyUserID;
	}
	public void setTeamupID(int teamupID) {
		this.TeamupID = teamupID;
	}
	public void setTeamupUser(TeamUpUser teamUpUser) {
		this.teamupUser = teamUpUser;
	}
}
