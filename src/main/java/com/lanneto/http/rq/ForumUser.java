/*
 * Serializable holder for one user, the element type of the list in ForumUserOrderListGetResponse.
 * Each field has a getter and a setter that read or assign it directly, with no checks or logic
 * between them.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ForumUser implements Serializable {
	private String CustomNick;
	private String Face;
	/**
	 * The int fields start at 0 if never set, so a real 0 cannot be told apart from a missing
	 * value. The String fields start as null.
	 */
	private int ID;
	private int Integrals;
	private String LevalIcon;
	private String LevalName;
	private int Posts;
	private int Replys;
	private int UserID;
	public String getCustomNick() {
		return this.CustomNick;
	}
	public String getFace() {
		return this.Face;
	}
	public int getID() {
		return this.ID;
	}
	public int getIntegrals() {
		return this.Integrals;
	}
	public String getLevalIcon() {
		return this.LevalIcon;
	}
	public String getLevalName() {
		return this.LevalName;
	}
	public int getPosts() {
		return this.Posts;
	}
	public int getReplys() {
		return this.Replys;
	}
	public int getUserID() {
		return this.UserID;
	}
	public void setCustomNick(String CustomNick) {
		this.CustomNick = CustomNick;
	}
	public void setFace(String Face) {
		this.Face = Face;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setIntegrals(int Integrals) {
		this.Integrals = Integrals;
	}
	public void setLevalIcon(String LevalIcon) {
		this.LevalIcon = LevalIcon;
	}
	public void setLevalName(String LevalName) {
		this.LevalName = LevalName;
	}
	public void setPosts(int Posts) {
		this.Posts = Posts;
	}
	public void setReplys(int Replys) {
		this.Replys = Replys;
	}
	public void setUserID(int UserID) {
		this.UserID = UserID;
	}
}
