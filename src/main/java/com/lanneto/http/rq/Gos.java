/*
 * Serializable holder with four int fields and one string field, each read and written directly
 * through a plain getter and setter.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Gos implements Serializable {
	private int DestinationID;
	private int GoType;
	private int ID;
	/**
	 * PutTime is stored as a raw string and is not parsed or checked here; the int fields default
	 * to 0.
	 */
	private String PutTime;
	private int UserID;
	public int getDestinationID() {
		return this.DestinationID;
	}
	public int getGoType() {
		return this.GoType;
	}
	public int getID() {
		return this.ID;
	}
	public String getPutTime() {
		return this.PutTime;
	}
	public int getUserID() {
		return this.UserID;
	}
	public void setDestinationID(int DestinationID) {
		this.DestinationID = DestinationID;
	}
	public void setGoType(int GoType) {
		this.GoType = GoType;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setPutTime(String PutTime) {
		this.PutTime = PutTime;
	}
	public void setUserID(int UserID) {
		this.UserID = UserID;
	}
}
