/*
 * Adds to ResponseBase a boxed RemoveStatus flag, null until set and returned as stored.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyCarTieRemoveResponse extends ResponseBase {
	private Boolean RemoveStatus;
	
	public Boolean getRemoveStatus() {
		return RemoveStatus;
	}
	
	public void setRemoveStatus(Boolean removeStatus) {
		RemoveStatus = removeStatus;
	}
}
