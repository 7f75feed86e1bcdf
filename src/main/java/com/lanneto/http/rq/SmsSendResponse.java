/*
 * Adds to ResponseBase a single Boolean send status, which stays null if it was never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class SmsSendResponse extends ResponseBase {
	private Boolean SmsSendStatus;
	public Boolean getSmsSendStatus() {
		return SmsSendStatus;
	}
	public void setSmsSendStatus(Boolean smsSendStatus) {
		SmsSendStatus = smsSendStatus;
	}
	
}
