/*
 * Reply to the remove call, carrying one boxed Boolean RemoveStatus that stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyCarItemRemoveResponse extends ResponseBase{

	private Boolean RemoveStatus;

	public Boolean getRemoveStatus() {
		return RemoveStatus;
	}

	public void setRemoveStatus(Boolean removeStatus) {
		RemoveStatus = removeStatus;
	}
	
}
