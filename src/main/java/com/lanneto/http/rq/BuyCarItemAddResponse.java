/*
 * Reply to the cart-add call, carrying one boxed Boolean status that is null until set, on top of
 * the ResponseBase fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyCarItemAddResponse extends ResponseBase{

	private Boolean BuyCarItemAddStatus;

	public Boolean getBuyCarItemAddStatus() {
		return BuyCarItemAddStatus;
	}

	public void setBuyCarItemAddStatus(Boolean buyCarItemAddStatus) {
		BuyCarItemAddStatus = buyCarItemAddStatus;
	}
	
	
	
}
