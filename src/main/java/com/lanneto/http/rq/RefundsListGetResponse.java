/*
 * Holds the list of Refund records returned by a RefundsListGet call, beside the ResponseBase
 * fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class RefundsListGetResponse  extends ResponseBase {
	/** 售后订单信息 */
	private List<Refund> Refunds;
	public List<Refund> getRefunds() {
		return Refunds;
	}
	public void setRefunds(List<Refund> Refunds) {
		this.Refunds = Refunds;
	}

}
