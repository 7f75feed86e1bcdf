/*
 * Serializable record of one order log entry: its ID, the order number it belongs to, the log
 * text, the time as a string and a buyer-visibility flag; OrderLogsListGetResponse holds a list of
 * these.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class OrderLog implements Serializable {

	/*
	 * 是否面向买家显示
	 */
	private int DisplayWithBuyer;
	/*
	 * 当前记录ID
	 */
	private int ID;
	/*
	 * 日志内容
	 */
	private String Logs;
	/*
	 * 日志记录时间
	 */
	private String LogsTime;
	/*
	 * 订单编号
	 */
	private String TradeID;

	/**
	 * The visibility flag is an int, not a boolean, so it carries a number.
	 */
	public int getDisplayWithBuyer() {
		return DisplayWithBuyer;
	}

	public int getID() {
		return ID;
	}

	public String getLogs() {
		return Logs;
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

	public void setLogs(String logs) {
		Logs = logs;
	}

	public void setLogsTime(String logsTime) {
		LogsTime = logsTime;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
}
