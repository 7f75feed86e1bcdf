/*
 * Serializable bean holding one record of channel app-trace data, returned inside
 * ChannelsApptraceDetailsGetResponse. Its numeric fields are ints, and the rest, including the
 * creation date, are strings with no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * 数据渠道应用检测相关信息
 */
public class ChannelsApptraceDetails implements Serializable {
	private int ID;
	private int ChannelID;
	/**
	 * SubChannelID is a String although ChannelID is an int, so a sub-channel value is passed
	 * through without numeric parsing.
	 */
	private String SubChannelID;
	private int Type;
	private String Platform;
	private String IP;
	private String Ua;
	private int IsActive;
	/**
	 * CreateDate is kept as text; no date parsing or format is applied here.
	 */
	private String CreateDate;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getChannelID() {
		return ChannelID;
	}

	public void setChannelID(int channelID) {
		ChannelID = channelID;
	}

	public String getSubChannelID() {
		return SubChannelID;
	}

	public void setSubChannelID(String subChannelID) {
		SubChannelID = subChannelID;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	public String getUa() {
		return Ua;
	}

	public void setUa(String ua) {
		Ua = ua;
	}

	public int getIsActive() {
		return IsActive;
	}

	public void setIsActive(int isActive) {
		IsActive = isActive;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}


}
