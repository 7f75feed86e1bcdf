/*
 * Reply to the quantity-change call, carrying one boxed Boolean ChangeStatus that is null until
 * set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyCarItemQuantityChangeResponse extends ResponseBase{

	private Boolean ChangeStatus;

	public Boolean getChangeStatus() {
		return ChangeStatus;
	}

	public void setChangeStatus(Boolean changeStatus) {
		ChangeStatus = changeStatus;
	}
	
}
