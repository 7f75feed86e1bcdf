/*
 * Serializable record of one gift entry, as held in the Gives lists of BuyCar and BuyCarDisInfo:
 * the gift's ID, type code, count, price, MovementID, picture URL and title. The int fields
 * default to 0 when unset, while GivePrice is a boxed Double that stays null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class BuyCarGive implements Serializable{

	private int GiveID;
	private int GiveType;
	private int GiveNum;
	private Double GivePrice;
	private int MovementID;
	private String PicUrl;
	private String Title;
	public int getGiveID() {
		return GiveID;
	}
	public int getGiveNum() {
		return GiveNum;
	}
	public Double getGivePrice() {
		return GivePrice;
	}
	public int getGiveType() {
		return GiveType;
	}
	public int getMovementID() {
		return MovementID;
	}
	public String getPicUrl() {
		return PicUrl;
	}
	public String getTitle() {
		return Title;
	}
	public void setGiveID(int giveID) {
		GiveID = giveID;
	}
	public void setGiveNum(int giveNum) {
		GiveNum = giveNum;
	}
	public void setGivePrice(Double givePrice) {
		GivePrice = givePrice;
	}
	public void setGiveType(int giveType) {
		GiveType = giveType;
	}
	public void setMovementID(int movementID) {
		MovementID = movementID;
	}
	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
	
}
