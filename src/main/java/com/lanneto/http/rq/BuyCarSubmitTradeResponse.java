/*
 * Adds one PayDetails value to ResponseBase, stored and returned unchanged by its setter and
 * getter.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyCarSubmitTradeResponse extends ResponseBase {
	private PayDetails PayDetails;
	
	public PayDetails getPayDetails() {
		return PayDetails;
	}
	public void setPayDetails(PayDetails payDetails) {
		PayDetails = payDetails;
	}
}
