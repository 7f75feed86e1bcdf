/*
 * Holds one reply: its own ID, the TopicalID it belongs to, the ReplyContext text, the user both
 * as an int UserID and as a ForumUser object, plus IP strings, a CreateFrom code, a CreateTime
 * string and a ReplyStatus code. ForumReplysListGetResponse carries a list of these. Int fields
 * read 0 and the String and ForumUser fields null until their setters run.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ForumReply implements Serializable{
	
    private int TopicalID;
	
    private String ReplyContext;
	
    private int UserID;
	
    private String IPAddress;
	
    private int CreateFrom;
	
    /**
     * Kept as a String; nothing here parses it or checks its format.
     */
    private String CreateTime;
	
    private int ID;
	
    private int ReplyStatus;
	
    private String CreateIP;
	
    /**
     * Set apart from UserID, and nothing keeps the two in step, so getUser can be null or name a
     * different user than getUserID.
     */
    private ForumUser User;

	public void setID(int ID)
	{
		this.ID = ID;
	}

	public int getID()
	{
		return ID;
	}

	public int getTopicalID() {
		return TopicalID;
	}

	public void setTopicalID(int topicalID) {
		TopicalID = topicalID;
	}

	public String getReplyContext() {
		return ReplyContext;
	}

	public void setReplyContext(String replyContext) {
		ReplyContext = replyContext;
	}


	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress(String iPAddress) {
		IPAddress = iPAddress;
	}

	public int getCreateFrom() {
		return CreateFrom;
	}

	public void setCreateFrom(int createFrom) {
		CreateFrom = createFrom;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public int getReplyStatus() {
		return ReplyStatus;
	}

	public void setReplyStatus(int replyStatus) {
		ReplyStatus = replyStatus;
	}

	public String getCreateIP() {
		return CreateIP;
	}

	public void setCreateIP(String createIP) {
		CreateIP = createIP;
	}

	public ForumUser getUser() {
		return User;
	}

	public void setUser(ForumUser user) {
		User = user;
	}

}
