/*
 * Adds to ResponseBase a boxed UpdateStatus flag, null until set and returned as stored.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyCarUpdateResponse extends ResponseBase {
	private Boolean UpdateStatus;
	
	public Boolean getUpdateStatus() {
		return UpdateStatus;
	}
	
	public void setUpdateStatus(Boolean updateStatus) {
		UpdateStatus = updateStatus;
	}
}
