/*
 * Reply to the address-add call. AddressID is an int and reads 0 when unset. The status is a
 * Boolean wrapper and can be null, so unboxing it without a check can throw.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UserAddressAddResponse extends ResponseBase {
	private int AddressID;
	private Boolean UserAddressAddStatus;
	public int getAddressID() {
		return AddressID;
	}
	public Boolean getUserAddressAddStatus() {
		return UserAddressAddStatus;
	}
	public void setAddressID(int addressID) {
		AddressID = addressID;
	}
	public void setUserAddressAddStatus(Boolean userAddressAddStatus) {
		UserAddressAddStatus = userAddressAddStatus;
	}
	
	
}
