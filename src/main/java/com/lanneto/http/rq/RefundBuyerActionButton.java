/*
 * Serializable pair holding an after-sales action button's numeric id and its display name, read
 * and written through plain accessors.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class RefundBuyerActionButton implements Serializable  {
	
	
	
	/** 售后操作按钮id */
	private int ButtonID;
	/** 售后状态操作名 */
	private String ButtonName;
	
	
	
	
	/** 售后操作按钮id */
	public int getButtonID() {
		// Returns 0 if no id was set, since the field is a primitive.
		return ButtonID;
	}
	/** 售后状态操作名 */
	public String getButtonName() {
		return ButtonName;
	}
	/** 售后操作按钮id */
	public void setButtonID(int ButtonID) {
		this.ButtonID = ButtonID;
	}
	/** 售后状态操作名 */
	public void setButtonName(String ButtonName) {
		this.ButtonName = ButtonName;
	}

}
