/*
 * Carries the list of discount entries returned for the districts-list call through one getter and
 * setter; the list is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ProductDistrictsListGetResponse extends ResponseBase {

	private List<discount> discounts;

	public List<discount> getDiscounts() {
		return discounts;
	}

	public void setDiscounts(List<discount> discounts) {
		this.discounts = discounts;
	}
}
