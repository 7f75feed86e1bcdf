/*
 * Holds the SubOrders list returned by a RefundsFormGet call, in addition to the ResponseBase
 * fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class RefundsFormGetResponse  extends ResponseBase {
	private List<SubOrder> SubOrders;
	public List<SubOrder> getSubOrders() {
		return SubOrders;
	}
	public void setSubOrders(List<SubOrder> SubOrders) {
		this.SubOrders = SubOrders;
	}

}
