/*
 * Serializable holder of one record tied to a trade and a sub-order by string ids. It also carries
 * an amount, a type code, a count, a remark, an admin id and a time string. Every accessor reads
 * or writes a single field.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * 查看进件，订单议价过程状态获取
  SubTractRemark	进件备注信息
	SubTractAdminID	进件处理客服ID
	SubTractTime	进件时间

 */
public class TradeSubTract implements Serializable{
	
	private int ID;
	private String TradeID;
	private String SubOrderID;
	/**
	 * Boxed Double, so it is null until set, unlike the int fields, which start at 0.
	 */
	private Double SubTractMoneys;
	private int SubTractType;
	private int Num;

	private String SubTractRemark;
	private int SubTractAdminID;
	/**
	 * Stored as text; nothing here parses it or checks its format.
	 */
	private String SubTractTime;
	
	public int getID() {
		return ID;
	}
	public int getNum() {
		return Num;
	}
	
	public String getSubOrderID() {
		return SubOrderID;
	}

	public int getSubTractAdminID() {
		return SubTractAdminID;
	}

	public Double getSubTractMoneys() {
		return SubTractMoneys;
	}

	public String getSubTractRemark() {
		return SubTractRemark;
	}

	public String getSubTractTime() {
		return SubTractTime;
	}

	public int getSubTractType() {
		return SubTractType;
	}

	public String getTradeID() {
		return TradeID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setNum(int num) {
		Num = num;
	}
	
	public void setSubOrderID(String subOrderID) {
		SubOrderID = subOrderID;
	}

	public void setSubTractAdminID(int subTractAdminID) {
		SubTractAdminID = subTractAdminID;
	}

	public void setSubTractMoneys(Double subTractMoneys) {
		SubTractMoneys = subTractMoneys;
	}

	public void setSubTractRemark(String subTractRemark) {
		SubTractRemark = subTractRemark;
	}

	public void setSubTractTime(String subTractTime) {
		SubTractTime = subTractTime;
	}

	public void setSubTractType(int subTractType) {
		SubTractType = subTractType;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}


}
