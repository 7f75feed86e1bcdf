/*
 * Adds to ResponseBase a boxed CancelStatus flag, null until set and returned as stored.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyerCancelTradeResponse extends ResponseBase {
	private Boolean CancelStatus;
	
	public Boolean getCancelStatus() {
		return CancelStatus;
	}
	
	public void setCancelStatus(Boolean cancelStatus) {
		CancelStatus = cancelStatus;
	}
}
