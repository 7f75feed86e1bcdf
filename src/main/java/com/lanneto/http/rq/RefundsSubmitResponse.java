/*
 * Carries the outcome of a refund submission as one nullable Boolean, alongside the fields
 * inherited from the response base.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class RefundsSubmitResponse extends ResponseBase {
	/** 申请状态 **/
	private Boolean RefundSubmitStatus;

	public Boolean getRefundSubmitStatus() {
		return RefundSubmitStatus;
	}

	public void setRefundSubmitStatus(Boolean refundSubmitStatus) {
		RefundSubmitStatus = refundSubmitStatus;
	}

}
