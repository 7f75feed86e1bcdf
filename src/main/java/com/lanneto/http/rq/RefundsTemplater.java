/*
 * Serializable holder for one refund template record: an int ID, a name, a note and three int
 * settings. All of them are read and written through plain accessors with no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class RefundsTemplater implements Serializable {
	/** 模板ID **/
	private int ID;
	
	/** 模板名称 **/
	private String Refund_TemplaterName;
	
	/** 备注 **/
	private String Refund_Desc;
	
	/** 退货运费 **/
	private int Refund_Refundfees;
	
	/** 退款货品 **/
	private int Refund_Exits;
	
	/** 收货状态 **/
	private int Refund_Replaces;
	
	/**
	 * The four int fields are primitives, so any left unset read back as 0, while the two String
	 * fields read back as null.
	 */
	public int getID() {
		return ID;
	}
	public String getRefund_Desc() {
		return Refund_Desc;
	}
	public int getRefund_Exits() {
		return Refund_Exits;
	}
	public int getRefund_Refundfees() {
		return Refund_Refundfees;
	}
	public int getRefund_Replaces() {
		return Refund_Replaces;
	}
	public String getRefund_TemplaterName() {
		return Refund_TemplaterName;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setRefund_Desc(String refund_Desc) {
		Refund_Desc = refund_Desc;
	}
	public void setRefund_Exits(int refund_Exits) {
		Refund_Exits = refund_Exits;
	}
	public void setRefund_Refundfees(int refund_Refundfees) {
		Refund_Refundfees = refund_Refundfees;
	}
	public void setRefund_Replaces(int refund_Replaces) {
		Refund_Replaces = refund_Replaces;
	}
	public void setRefund_TemplaterName(String refund_TemplaterName) {
		Refund_TemplaterName = refund_TemplaterName;
	}
	
}
