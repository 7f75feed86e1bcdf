/*
 * Serializable record for one spot, with a plain getter and setter per field and no validation or
 * derived values. Values come in through the setters and are read back unchanged.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Spot implements Serializable {
	private String Address;
	/**
	 * DestinationID, ID and Plans are ints, so an unset value reads as 0 and cannot be told apart
	 * from a real 0.
	 */
	private int DestinationID;
	private String DetailsValue;
	/**
	 * Grades uses the Double wrapper, so a missing grade stays null instead of becoming 0.0;
	 * callers that unbox it must check for null first.
	 */
	private java.lang.Double Grades;
	private int ID;
	/**
	 * Held as a single string; nothing here splits it or parses it into two numbers.
	 */
	private String LanLat;
	private String OpenTime;
	private int Plans;
	private String PlayTimeLong;
	private String SpotAbout;
	private String SpotName;
	private String SpotNameEng;
	private String SpotPic;
	private String SpotTitle;
	private String TelePhone;
	/**
	 * Unlike the other fields, this one starts with a lowercase letter; its accessors are
	 * getTicketInfo and setTicketInfo.
	 */
	private String ticketInfo;
	private String TypeName;
	private String WebUrl;
	public String getAddress() {
		return Address;
	}
	public int getDestinationID() {
		return DestinationID;
	}
	public String getDetailsValue() {
		return DetailsValue;
	}
	public java.lang.Double getGrades() {
		return Grades;
	}
	public int getID() {
		return ID;
	}
	public String getLanLat() {
		return LanLat;
	}
	public String getOpenTime() {
		return OpenTime;
	}
	public int getPlans() {
		return Plans;
	}
	public String getPlayTimeLong() {
		return PlayTimeLong;
	}
	public String getSpotAbout() {
		return SpotAbout;
	}
	public String getSpotName() {
		return SpotName;
	}
	public String getSpotNameEng() {
		return SpotNameEng;
	}
	public String getSpotPic() {
		return SpotPic;
	}
	public String getSpotTitle() {
		return SpotTitle;
	}
	public String getTelePhone() {
		return TelePhone;
	}
	public String getTicketInfo() {
		return ticketInfo;
	}
	public String getTypeName() {
		return TypeName;
	}
	public String getWebUrl() {
		return WebUrl;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setDestinationID(int destinationID) {
		DestinationID = destinationID;
	}
	public void setDetailsValue(String detailsValue) {
		DetailsValue = detailsValue;
	}
	public void setGrades(java.lang.Double grades) {
		Grades = grades;
	}
	/**
	 * The int is stored as given; no range check applies.
	 */
	public void setID(int id) {
		ID = id;
	}
	public void setLanLat(String lanLat) {
		LanLat = lanLat;
	}
	public void setOpenTime(String openTime) {
		OpenTime = openTime;
	}
	public void setPlans(int plans) {
		Plans = plans;
	}
	public void setPlayTimeLong(String playTimeLong) {
		PlayTimeLong = playTimeLong;
	}
	public void setSpotAbout(String spotAbout) {
		SpotAbout = spotAbout;
	}
	public void setSpotName(String spotName) {
		SpotName = spotName;
	}
	public void setSpotNameEng(String spotNameEng) {
		SpotNameEng = spotNameEng;
	}
	public void setSpotPic(String spotPic) {
		SpotPic = spotPic;
	}
	public void setSpotTitle(String spotTitle) {
		SpotTitle = spotTitle;
	}
	public void setTelePhone(String telePhone) {
		TelePhone = telePhone;
	}
	public void setTicketInfo(String ticketInfo) {
		this.ticketInfo = ticketInfo;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
	public void setWebUrl(String webUrl) {
		WebUrl = webUrl;
	}
	
	
}
