/*
 * Serializable value holder that links a record to a trade and a sub-order by string ids and
 * carries int codes, a name, a picture string, a count and a price. Each getter and setter touches
 * only its own field.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class TradeGive implements Serializable{
	private int ID;
	private String TradeID;
	private String SubOrderID;
	private int MovementID;
	private int GiveType;
	private int GiveID;
	private String GiveName;
	/**
	 * Kept as a boxed Double, so it stays null when never set, while the int fields fall back to
	 * 0.
	 */
	private Double GivePrice;
	private int GiveNum;
	private String GivePic;
	/**
	 * The only field with a lower-case name, so its setter needs this. to tell the field from the
	 * parameter.
	 */
	private int sendgoodStatus;
	
	public int getSendgoodStatus() {
		return sendgoodStatus;
	}
	public void setSendgoodStatus(int sendgoodStatus) {
		this.sendgoodStatus = sendgoodStatus;
	}
	public int getGiveID() {
		return GiveID;
	}
	public String getGiveName() {
		return GiveName;
	}
	public int getGiveNum() {
		return GiveNum;
	}
	public String getGivePic() {
		return GivePic;
	}
	public Double getGivePrice() {
		return GivePrice;
	}
	public int getGiveType() {
		return GiveType;
	}
	public int getID() {
		return ID;
	}
	public int getMovementID() {
		return MovementID;
	}
	public String getSubOrderID() {
		return SubOrderID;
	}
	public String getTradeID() {
		return TradeID;
	}
	public void setGiveID(int giveID) {
		GiveID = giveID;
	}
	public void setGiveName(String giveName) {
		GiveName = giveName;
	}
	public void setGiveNum(int giveNum) {
		GiveNum = giveNum;
	}
	public void setGivePic(String givePic) {
		GivePic = givePic;
	}
	public void setGivePrice(Double givePrice) {
		GivePrice = givePrice;
	}
	public void setGiveType(int giveType) {
		GiveType = giveType;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setMovementID(int movementID) {
		MovementID = movementID;
	}
	public void setSubOrderID(String subOrderID) {
		SubOrderID = subOrderID;
	}
	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
	
	
}
