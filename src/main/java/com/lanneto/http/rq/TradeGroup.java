/*
 * Plain serializable holder whose three fields are only read and written through matching
 * accessors, with no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * 分组统计
 * 
 * TradeStatus	订单状态
	Count		订单数量
	TradeStatusName	订单状态名称
	
 */
public class TradeGroup implements Serializable{
	
	
	private int TradeStatus;
	/**
	 * Plain int, so a row that was never filled in reads as 0 rather than null.
	 */
	private int Count;
	private String TradeStatusName;
	
	public int getCount() {
		return Count;
	}
	public int getTradeStatus() {
		return TradeStatus;
	}
	public String getTradeStatusName() {
		return TradeStatusName;
	}
	public void setCount(int count) {
		Count = count;
	}
	public void setTradeStatus(int tradeStatus) {
		TradeStatus = tradeStatus;
	}
	public void setTradeStatusName(String tradeStatusName) {
		TradeStatusName = tradeStatusName;
	}

	
	
	
}
