/*
 * Holds the SubOrderRates list of ProductRate entries returned by a RatedsListGet call, alongside
 * the fields inherited from ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class RatedsListGetResponse  extends ResponseBase {
	private List<ProductRate> SubOrderRates;
	public List<ProductRate> getSubOrderRates() {
		return SubOrderRates;
	}
	public void setSubOrderRates(List<ProductRate> SubOrderRates) {
		this.SubOrderRates = SubOrderRates;
	}

}
