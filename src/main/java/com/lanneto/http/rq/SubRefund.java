/*
 * Serializable record for one sub-refund. It holds the refund and sub-order IDs, a description,
 * amounts, counts, and the lists of give and tie items it covers, each reached through a plain
 * getter and setter. It refers to its sub-order twice, once by SubOrderID and once as a full
 * SubOrder object, and the setters keep no link between the two.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class SubRefund implements Serializable {
	private int ID;
	private java.lang.String refundDesc;
	private java.lang.String RefundID;
	private java.lang.Double refundMoneys;
	/**
	 * refundNum and refundRealExitNum are separate ints that default to 0; nothing here compares
	 * them or limits one by the other.
	 */
	private int refundNum;
	private java.lang.Double refundPrice;
	private int refundRealExitNum;
	private java.lang.Double refundforegift;
	/**
	 * Holding the whole SubOrder lets callers read its fields directly; it may be null when only
	 * SubOrderID was set.
	 */
	private com.lanneto.http.rq.SubOrder SubOrder;
	private java.lang.String SubOrderID;
	/**
	 * Both lists are stored as given and returned as stored, so null means never set and an empty
	 * list means set with no items.
	 */
	private java.util.List<SubRefundGive> SubRefundGives;
	private java.util.List<SubRefundTie> SubRefundTies;
	public int getID() {
		return ID;
	}
	public java.lang.String getRefundDesc() {
		return refundDesc;
	}
	public java.lang.String getRefundID() {
		return RefundID;
	}
	public java.lang.Double getRefundMoneys() {
		return refundMoneys;
	}
	public int getRefundNum() {
		return refundNum;
	}
	public java.lang.Double getRefundPrice() {
		return refundPrice;
	}
	public int getRefundRealExitNum() {
		return refundRealExitNum;
	}
	public java.lang.Double getRefundforegift() {
		return refundforegift;
	}
	public SubOrder getSubOrder() {
		return SubOrder;
	}
	public java.lang.String getSubOrderID() {
		return SubOrderID;
	}
	public java.util.List<SubRefundGive> getSubRefundGives() {
		return SubRefundGives;
	}
	public java.util.List<SubRefundTie> getSubRefundTies() {
		return SubRefundTies;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setRefundDesc(java.lang.String refundDesc) {
		this.refundDesc = refundDesc;
	}
	public void setRefundID(java.lang.String refundID) {
		RefundID = refundID;
	}
	public void setRefundMoneys(java.lang.Double refundMoneys) {
		this.refundMoneys = refundMoneys;
	}
	public void setRefundNum(int refundNum) {
		this.refundNum = refundNum;
	}
	public void setRefundPrice(java.lang.Double refundPrice) {
		this.refundPrice = refundPrice;
	}
	public void setRefundRealExitNum(int refundRealExitNum) {
		this.refundRealExitNum = refundRealExitNum;
	}
	public void setRefundforegift(java.lang.Double refundforegift) {
		this.refundforegift = refundforegift;
	}
	public void setSubOrder(com.lanneto.http.rq.SubOrder subOrder) {
		SubOrder = subOrder;
	}
	public void setSubOrderID(java.lang.String subOrderID) {
		SubOrderID = subOrderID;
	}
	public void setSubRefundGives(java.util.List<SubRefundGive> subRefundGives) {
		SubRefundGives = subRefundGives;
	}
	public void setSubRefundTies(java.util.List<SubRefundTie> subRefundTies) {
		SubRefundTies = subRefundTies;
	}
	
	
	
}
