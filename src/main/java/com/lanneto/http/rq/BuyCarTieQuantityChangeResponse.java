/*
 * Adds to ResponseBase one boxed ChangeStatus flag, which stays null, not false, until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyCarTieQuantityChangeResponse extends ResponseBase {
	private Boolean ChangeStatus;
	
	public Boolean getChangeStatus() {
		return ChangeStatus;
	}
	public void setChangeStatus(Boolean changeStatus) {
		ChangeStatus = changeStatus;
	}
}
