/*
 * Carries whether the message was sent as one nullable Boolean, on top of the response base
 * fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class SendSmsV2Response extends ResponseBase {
	/** 返回状态 **/
	private Boolean SendStatus;

	public Boolean getSendStatus() {
		return SendStatus;
	}

	public void setSendStatus(Boolean sendStatus) {
		SendStatus = sendStatus;
	}

}
