/*
 * Serializable record for one give item within a refund. It ties the item to its refund and
 * sub-order by string IDs and holds its name, picture, price, type code and counts. Every member
 * is a plain getter or setter with no checks or derived values.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class SubRefundGive implements Serializable {
	private int GiveID;
	private java.lang.String GiveName;
	/**
	 * GiveNum and RealExitNum are independent ints, both 0 when unset; nothing here relates one to
	 * the other.
	 */
	private int GiveNum;
	private java.lang.String GivePic;
	/**
	 * GivePrice is a Double wrapper and stays null when unset, unlike the int fields, which read
	 * as 0.
	 */
	private java.lang.Double GivePrice;
	private int GiveType;
	private int ID;
	private int MovementID;
	private int RealExitNum;
	/**
	 * RefundID and SubOrderID are strings, while ID, GiveID and MovementID are ints.
	 */
	private java.lang.String RefundID;
	private java.lang.String SubOrderID;
	public int getGiveID() {
		return GiveID;
	}
	public java.lang.String getGiveName() {
		return GiveName;
	}
	public int getGiveNum() {
		return GiveNum;
	}
	public java.lang.String getGivePic() {
		return GivePic;
	}
	public java.lang.Double getGivePrice() {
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
	public int getRealExitNum() {
		return RealExitNum;
	}
	public java.lang.String getRefundID() {
		return RefundID;
	}
	public java.lang.String getSubOrderID() {
		return SubOrderID;
	}
	public void setGiveID(int giveID) {
		GiveID = giveID;
	}
	public void setGiveName(java.lang.String giveName) {
		GiveName = giveName;
	}
	public void setGiveNum(int giveNum) {
		GiveNum = giveNum;
	}
	public void setGivePic(java.lang.String givePic) {
		GivePic = givePic;
	}
	public void setGivePrice(java.lang.Double givePrice) {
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
	public void setRealExitNum(int realExitNum) {
		RealExitNum = realExitNum;
	}
	public void setRefundID(java.lang.String refundID) {
		RefundID = refundID;
	}
	public void setSubOrderID(java.lang.String subOrderID) {
		SubOrderID = subOrderID;
	}
	
}
