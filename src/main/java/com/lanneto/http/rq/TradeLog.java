/*
 * Serializable holder for a log entry's ids, its time string and its display flag, with plain
 * accessors and no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/*	订单操作日志
 */
public class TradeLog implements Serializable{

	/*
	ID	日志id
	TradeID	订单id
	LogsTime	操作日志时间
	DisplayWithBuyer	是否显示给买家看 
	*/
	
	
	private int ID;
	private String TradeID;
	private String LogsTime;
	/**
	 * Kept as an int rather than a boolean, so the accessors pass through any number; 0 is also
	 * the value when it is never set.
	 */
	private int DisplayWithBuyer;
	
	public int getDisplayWithBuyer() {
		return DisplayWithBuyer;
	}
	public int getID() {
		return ID;
	}
	public String getLogsTime() {
		return LogsTime;
	}
	public String getTradeID() {
		return TradeID;
	}
	public void setDisplayWithBuyer(int displayWithBuyer) {
		DisplayWithBuyer = displayWithBuyer;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setLogsTime(String logsTime) {
		LogsTime = logsTime;
	}
	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
	
}
