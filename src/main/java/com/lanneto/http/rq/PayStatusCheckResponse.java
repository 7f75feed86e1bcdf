/*
 * Adds the payment status as an int, which reads 0 when never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class PayStatusCheckResponse extends ResponseBase {

	/*
	 * 支付状态
	 */
	private int PayStatus;

	public int getPayStatus() {
		return PayStatus;
	}

	public void setPayStatus(int payStatus) {
		PayStatus = payStatus;
	}
}
