/*
 * Holds one tie line of a trade as a plain serializable bean. Each private field has a matching
 * getter and setter that store or return it unchanged, with no validation and no derived values.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class TradeTie implements Serializable {

	private int ID;
	private String SubOrderID;
	private int TieID;
	private String TieName;
	private int TieNum;
	private String TiePic;
	/**
	 * TiePrice and Totals_fee are boxed Double, so they read as null until set, while the int
	 * fields read as 0. Unboxing an unset price into a double throws a NullPointerException.
	 */
	private Double TiePrice;
	private Double Totals_fee;
	private String TradeID;
	/**
	 * sendgoodStatus is a plain int with no range check, and any value passed to the setter is
	 * kept as is.
	 */
	private int sendgoodStatus;

	public int getID() {
		return ID;
	}

	public int getSendgoodStatus() {
		return sendgoodStatus;
	}

	public String getSubOrderID() {
		return SubOrderID;
	}

	public int getTieID() {
		return TieID;
	}

	public String getTieName() {
		return TieName;
	}

	public int getTieNum() {
		return TieNum;
	}

	public String getTiePic() {
		return TiePic;
	}

	public Double getTiePrice() {
		return TiePrice;
	}

	public Double getTotals_fee() {
		return Totals_fee;
	}

	public String getTradeID() {
		return TradeID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setSendgoodStatus(int sendgoodStatus) {
		this.sendgoodStatus = sendgoodStatus;
	}

	public void setSubOrderID(String subOrderID) {
		SubOrderID = subOrderID;
	}

	public void setTieID(int tieID) {
		TieID = tieID;
	}

	public void setTieName(String tieName) {
		TieName = tieName;
	}

	public void setTieNum(int tieNum) {
		TieNum = tieNum;
	}

	public void setTiePic(String tiePic) {
		TiePic = tiePic;
	}

	public void setTiePrice(Double tiePrice) {
		TiePrice = tiePrice;
	}

	public void setTotals_fee(Double totals_fee) {
		Totals_fee = totals_fee;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}

}
