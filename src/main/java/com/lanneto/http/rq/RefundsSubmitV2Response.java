/*
 * Carries the result of a second-form refund submission as a nullable Boolean status plus a text
 * tip, on top of the response base fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class RefundsSubmitV2Response extends ResponseBase {
	/** 退款提交状态 **/
	private Boolean RefundApplyStatus;

	/** 返回提示信息 **/
	private String RefundTip;

	public Boolean getRefundApplyStatus() {
		return RefundApplyStatus;
	}

	public String getRefundTip() {
		return RefundTip;
	}

	public void setRefundApplyStatus(Boolean refundApplyStatus) {
		RefundApplyStatus = refundApplyStatus;
	}

	public void setRefundTip(String refundTip) {
		RefundTip = refundTip;
	}
}
