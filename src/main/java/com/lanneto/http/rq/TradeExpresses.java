/*
 * Serializable value holder. Two string fields tie a record to a trade and a sub-order, int fields
 * carry codes, and strings carry names, times and free text. A list carries nested ExpressDetails
 * entries. Each accessor only reads or replaces its own field, with no checks or conversion, so
 * the object keeps exactly what a caller puts in.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class TradeExpresses implements Serializable{

	private int ID;
	private String TradeID;
	private String SubOrderID;
	/**
	 * The int fields start at 0 when never set, so a 0 read back cannot be told apart from an
	 * unset value.
	 */
	private int ExpressType;
	private int ExpressStatus;
	private int ExpressID;
	private String ExpressName;
	private String ExpressNo;
	/**
	 * Created and EndTime are plain strings; nothing here parses them or checks their format.
	 */
	private String Created;
	private int CreateWith;
	private String EndTime;
	private String EndContent;
	
	private List<ExpressDetails> ExpressDetailsList;
	

	
	/**
	 * 物流详情列表
	 */
	public List<ExpressDetails> getExpressDetailsList() {
		// Returns the stored list itself, not a copy, so a caller's edits to it change this
		// object; it is null until the setter runs.
		return ExpressDetailsList;
	}
	/**
	 * 物流详情列表
	 */
	public void setExpressDetailsList(List<ExpressDetails> expressDetailsList) {
		ExpressDetailsList = expressDetailsList;
	}
	
	public int getCreateWith() {
		return CreateWith;
	}
	public String getCreated() {
		return Created;
	}
	public String getEndContent() {
		return EndContent;
	}
	public String getEndTime() {
		return EndTime;
	}
	public int getExpressID() {
		return ExpressID;
	}
	public String getExpressName() {
		return ExpressName;
	}
	public String getExpressNo() {
		return ExpressNo;
	}
	public int getExpressStatus() {
		return ExpressStatus;
	}
	public int getExpressType() {
		return ExpressType;
	}
	public int getID() {
		return ID;
	}
	public String getSubOrderID() {
		return SubOrderID;
	}
	public String getTradeID() {
		return TradeID;
	}
	public void setCreateWith(int createWith) {
		CreateWith = createWith;
	}
	public void setCreated(String created) {
		Created = created;
	}
	public void setEndContent(String endContent) {
		EndContent = endContent;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public void setExpressID(int expressID) {
		ExpressID = expressID;
	}
	public void setExpressName(String expressName) {
		ExpressName = expressName;
	}
	public void setExpressNo(String expressNo) {
		ExpressNo = expressNo;
	}
	public void setExpressStatus(int expressStatus) {
		ExpressStatus = expressStatus;
	}
	public void setExpressType(int expressType) {
		ExpressType = expressType;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setSubOrderID(String subOrderID) {
		SubOrderID = subOrderID;
	}
	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}

}
