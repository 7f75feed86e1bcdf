/*
 * Serializable record of one after-sales log entry: its text, a timestamp string, the owning
 * refund id, its own id and a display flag kept as an int.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class RefundLog implements Serializable  {
	
	
	
	/**
	 * An int rather than a boolean, so any value is accepted; an unset field reads 0.
	 */
	private int DisplayWithBuyer;
	private int ID;
	private String Logs;
	private String LogsTime;
	private String RefundID;
	
	
	
	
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
	public String getRefundID() {
		return RefundID;
	}
	public void setDisplayWithBuyer(int DisplayWithBuyer) {
		this.DisplayWithBuyer = DisplayWithBuyer;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setLogs(String Logs) {
		this.Logs = Logs;
	}
	public void setLogsTime(String LogsTime) {
		this.LogsTime = LogsTime;
	}
	public void setRefundID(String RefundID) {
		this.RefundID = RefundID;
	}

}
