/*
 * Holds the page of ProductRate items returned by the rates-list call; the list is null until the
 * setter runs and is passed by reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ProductRatesGetResponse extends ResponseBase {

	private List<ProductRate> ProductRates;
	
	public List<ProductRate> getProductRates() {
		return ProductRates;
	}
	
	public void setProductRates(List<ProductRate> productRates) {
		ProductRates = productRates;
	}
}
