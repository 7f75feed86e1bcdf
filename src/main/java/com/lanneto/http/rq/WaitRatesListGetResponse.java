/*
 * Holds the SubOrder list from the wait-rates list reply on top of ResponseBase, and it stays null
 * until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class WaitRatesListGetResponse extends ResponseBase {

	private List<SubOrder> SubOrders;

	public List<SubOrder> getSubOrders() {
		return this.SubOrders;
	}

	public void setSubOrders(List<SubOrder> SubOrders) {
		this.SubOrders = SubOrders;
	}
}
