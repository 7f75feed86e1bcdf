/*
 * Reply to the address-list call. The UserAddress list is null until set, and the getter returns
 * it without copying.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class UserAddressListGetResponse extends ResponseBase {
	private List<UserAddress> UserAddresses;

	public List<UserAddress> getUserAddresses() {
		return UserAddresses;
	}

	public void setUserAddresses(List<UserAddress> userAddresses) {
		UserAddresses = userAddresses;
	}
	
	

}
