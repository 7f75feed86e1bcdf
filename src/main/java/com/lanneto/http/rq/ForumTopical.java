/*
 * Holds one forum topical, the object ForumTopicalGetResponse carries: int fields such as
 * Browsers, Favs, Likes, Replys and Shareds, the Topical and Context text, a Pic string, creation
 * and reply times kept as strings, the forum as both ForumID and ForumName, and the user as both
 * UserID and a ForumUser. Every member is a plain getter/setter pair with no checks, so int fields
 * read 0 and object fields null until set. Paired fields such as UserID and User, or ForumID and
 * ForumName, are set on their own, and nothing keeps them in step.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ForumTopical implements Serializable{
	
    private int Browsers;
	
    private String Context;
	
    private int CreateFrom;
	
    private String CreateIP;
	
    /**
     * Like ReplyTime, a String whose format this class neither sets nor checks.
     */
    private String CreateTime;
	
    private int Favs;
	
    private int ForumID;
	
    private int ID;
	
    /**
     * An int code, not a boolean; no range of values is enforced here.
     */
    private int IsTOP;
	
    /**
     * Unlike the int fields it is a Boolean object and can be null; code that unboxes
     * getIsTravelNotes into a boolean throws NullPointerException when it was never set.
     */
    private Boolean IsTravelNotes;
	
    private int Likes;
	
    private String Pic;
	
    private String ReplyTime;
	
    private int Replys;
	
    private String Topical;
	
    /**
     * Kept as an opaque String; nothing in this class parses it.
     */
    private String TravelNoteParaments;

    /**
     * The field has the same name as its type; inside this class a bare TrevalBody in an
     * expression means this field, while in a type position it still names the class.
     */
    private TrevalBody TrevalBody;

    private int TrevalBigPics;

    private int TrevalPres;
	
    private String ForumName;
	
    /**
     * Set apart from UserID, so getUser may be null while getUserID holds a nonzero value, or the
     * other way round.
     */
    private ForumUser User;
	
    private int UserID;
    
	private int Shareds;

	public int getShareds() {
		return Shareds;
	}
	public void setShareds(int shareds) {
		Shareds = shareds;
	}
    
    public TrevalBody getTrevalBody() {
		return TrevalBody;
	}

	public void setTrevalBody(TrevalBody trevalBody) {
		TrevalBody = trevalBody;
	}

	public int getTrevalBigPics() {
		return TrevalBigPics;
	}

	public void setTrevalBigPics(int trevalBigPics) {
		TrevalBigPics = trevalBigPics;
	}

	public int getTrevalPres() {
		return TrevalPres;
	}

	public void setTrevalPres(int trevalPres) {
		TrevalPres = trevalPres;
	}
    
    
	public ForumUser getUser() {
		return User;
	}

	public void setUser(ForumUser user) {
		User = user;
	}

	public void setID(int ID)
	{
		this.ID = ID;
	}

	public int getID()
	{
		return ID;
	}

	public int getBrowsers() {
		return Browsers;
	}

	public void setBrowsers(int browsers) {
		Browsers = browsers;
	}

	public String getContext() {
		return Context;
	}

	public void setContext(String context) {
		Context = context;
	}

	public int getCreateFrom() {
		return CreateFrom;
	}

	public void setCreateFrom(int createFrom) {
		CreateFrom = createFrom;
	}

	public String getCreateIP() {
		return CreateIP;
	}

	public void setCreateIP(String createIP) {
		CreateIP = createIP;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public int getFavs() {
		return Favs;
	}

	public void setFavs(int favs) {
		Favs = favs;
	}

	public int getForumID() {
		return ForumID;
	}

	public void setForumID(int forumID) {
		ForumID = forumID;
	}

	public int getIsTOP() {
		return IsTOP;
	}

	public void setIsTOP(int isTOP) {
		IsTOP = isTOP;
	}

	public Boolean getIsTravelNotes() {
		return IsTravelNotes;
	}

	public void setIsTravelNotes(Boolean isTravelNotes) {
		IsTravelNotes = isTravelNotes;
	}

	public int getLikes() {
		return Likes;
	}

	public void setLikes(int likes) {
		Likes = likes;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public String getReplyTime() {
		return ReplyTime;
	}

	public void setReplyTime(String replyTime) {
		ReplyTime = replyTime;
	}

	public int getReplys() {
		return Replys;
	}

	public void setReplys(int replys) {
		Replys = replys;
	}

	public String getTopical() {
		return Topical;
	}

	public void setTopical(String topical) {
		Topical = topical;
	}

	public String getTravelNoteParaments() {
		return TravelNoteParaments;
	}

	public void setTravelNoteParaments(String travelNoteParaments) {
		TravelNoteParaments = travelNoteParaments;
	}

	public String getForumName() {
		return ForumName;
	}

	public void setForumName(String forumName) {
		ForumName = forumName;
	}


	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

}
