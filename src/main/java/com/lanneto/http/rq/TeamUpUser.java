/*
 * Serializable data holder for one user's profile, as carried in TeamUpUserGetResponse and nested
 * inside TeamupApply and TeamupReply. Each field has a plain getter and setter with no checks, so
 * String fields stay null and int fields stay 0 until they are set.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class TeamUpUser implements Serializable{
	/**
	 * ID and UserID are separate ints that this class never links, so a 0 in either may mean it
	 * was never set.
	 */
	private int ID;
	private int UserID;
	private String CustomNick;
	private String Face;
	private String LevalPic;
	private String LevalName;
	/**
	 * Accepts and Integrals are stored exactly as given, and the setters accept negative values
	 * too.
	 */
	private int Accepts;
	private int Integrals;
	private String QQContact;
	private String EmailContact;
	private String WxContact;
	private String MobileContact;
	/**
	 * Sex and age are ints here, while TeamUpContactUpdateRequest sends them as Strings. A caller
	 * moving values between the two must convert them; for example, Integer.parseInt("30") gives
	 * 30.
	 */
	private int UserSex;
	private int UserAge;
	public int getAccepts(){
		return Accepts;
	}
	public String getCustomNick(){
		return CustomNick;
	}
	public String getEmailContact(){
		return EmailContact;
	}
	public String getFace(){
		return Face;
	}
	public int getID(){
		return ID;
	}
	public int getIntegrals(){
		return Integrals;
	}
	public String getLevalName(){
		return LevalName;
	}
	public String getLevalPic(){
		return LevalPic;
	}
	public String getMobileContact(){
		return MobileContact;
	}
	public String getQQContact(){
		return QQContact;
	}
	public int getUserAge(){
		return UserAge;
	}
	public int getUserID(){
		return UserID;
	}
	public int getUserSex(){
		return UserSex;
	}
	public String getWxContact(){
		return WxContact;
	}
	public void setAccepts(int accepts) {
		this.Accepts = accepts;
	}
	public void setCustomNick(String customNick) {
		this.CustomNick = customNick;
	}
	public void setEmailContact(String emailContact) {
		this.EmailContact = emailContact;
	}
	public void setFace(String face) {
		this.Face = face;
	}
	public void setID(int iD) {
		this.ID = iD;
	}
	public void setIntegrals(int integrals) {
		this.Integrals = integrals;
	}
	public void setLevalName(String levalName) {
		this.LevalName = levalName;
	}
	public void setLevalPic(String levalPic) {
		this.LevalPic = levalPic;
	}
	public void setMobileContact(String mobileContact) {
		this.MobileContact = mobileContact;
	}
	public void setQQContact(String qQContact) {
		this.QQContact = qQContact;
	}
	public void setUserAge(int userAge) {
		this.UserAge = userAge;
	}
	public void setUserID(int userID) {
		this.UserID = userID;
	}
	public void setUserSex(int userSex) {
		this.UserSex = userSex;
	}
	public void setWxContact(String wxContact) {
		this.WxContact = wxContact;
	}
}
