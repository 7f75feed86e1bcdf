/*
 * Serializable holder of a status value, its name and two counts, with one plain getter and setter
 * per field.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/*	订单状态
*/
public class TradeStatus implements Serializable{

	/*
	TradeStatusValue	Int		交易状态值
	TradeStatusName		String	交易状态名称
	Totals				Int		某一交易状态拥有的交易数
	noRats				Int		某一交易状态未评价的交易数
	*/
	private int noRats;
	/**
	 * The counts are ints, so they start at 0 when unset; nothing here rejects a negative value or
	 * checks any relation between noRats and Totals.
	 */
	private int Totals;
	private String TradeStatusName;
	private int TradeStatusValue;
	
	public int getNoRats() {
		return noRats;
	}
	public int getTotals() {
		return Totals;
	}
	public String getTradeStatusName() {
		return TradeStatusName;
	}
	public int getTradeStatusValue() {
		return TradeStatusValue;
	}
	public void setNoRats(int noRats) {
		this.noRats = noRats;
	}
	public void setTotals(int totals) {
		Totals = totals;
	}
	public void setTradeStatusName(String tradeStatusName) {
		TradeStatusName = tradeStatusName;
	}
	public void setTradeStatusValue(int tradeStatusValue) {
		TradeStatusValue = tradeStatusValue;
	}
	
}
