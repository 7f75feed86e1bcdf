/*
 * Serializable value object with six int fields (Accepts, ID, Integrals, Posts, Replys, UserID)
 * and four String fields (CustomNick, Face, LevalIcon, LevalName). Each field has a plain getter
 * and setter with no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class AskUser implements Serializable {

	/**
	 * Int fields default to 0 when never set, so an unset value can't be told apart from a real 0;
	 * the String fields default to null.
	 */
	private int Accepts;

	private String CustomNick;

	private String Face;

	/**
	 * ID and UserID are separate fields with separate setters, and nothing here keeps them equal.
	 */
	private int ID;

	private int Integrals;

	private String LevalIcon;

	private String LevalName;

	private int Posts;

	private int Replys;

	private int UserID;

	public int getAccepts() {
		return Accepts;
	}

	public String getCustomNick() {
		return CustomNick;
	}

	public String getFace() {
		return Face;
	}

	public int getID() {
		return ID;
	}

	public int getIntegrals() {
		return Integrals;
	}

	public String getLevalIcon() {
		return LevalIcon;
	}

	public String getLevalName() {
		return LevalName;
	}

	public int getPosts() {
		return Posts;
	}

	public int getReplys() {
		return Replys;
	}

	public int getUserID() {
		return UserID;
	}

	public void setAccepts(int Accepts) {
		this.Accepts = Accepts;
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
