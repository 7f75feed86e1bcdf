/*
 * Reply to the address-delete call. RemoveStatus is a nullable Boolean, so check it before
 * unboxing.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UserAddressDeleteResponse extends ResponseBase {
	private Boolean RemoveStatus;

	public Boolean getRemoveStatus() {
		return RemoveStatus;
	}

	public void setRemoveStatus(Boolean removeStatus) {
		RemoveStatus = removeStatus;
	}
	
	
}
