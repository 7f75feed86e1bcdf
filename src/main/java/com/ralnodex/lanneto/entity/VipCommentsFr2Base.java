/*
 * Plain holder for three integer counts and one message string, read and written only through its
 * getters and setters; no checks are made, so any int, negative ones included, and a null message
 * are stored exactly as given.
 */
package com.ralnodex.lanneto.entity;

public class VipCommentsFr2Base {
	
	private int ShangPingNumber ;
	private int WuLuNumber ;
	private int FuWuNumber ;
	private String Messages ;
	public int getFuWuNumber() {
		return FuWuNumber;
	}
	public String getMessages() {
		return Messages;
	}
	public int getShangPingNumber() {
		return ShangPingNumber;
	}
	public int getWuLuNumber() {
		return WuLuNumber;
	}
	public void setFuWuNumber(int fuWuNumber) {
		FuWuNumber = fuWuNumber;
	}
	public void setMessages(String messages) {
		Messages = messages;
	}
	public void setShangPingNumber(int shangPingNumber) {
		ShangPingNumber = shangPingNumber;
	}
	public void setWuLuNumber(int wuLuNumber) {
		WuLuNumber = wuLuNumber;
	}
	
	

}
