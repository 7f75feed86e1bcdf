/*
 * Carries the returned goods address as one UserAddress object, on top of the response base
 * fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class RestoreGoodsAddrGetResponse extends ResponseBase {
	/** 用户地址信息 **/
	private UserAddress Address;

	public UserAddress getAddress() {
		return Address;
	}

	public void setAddress(UserAddress address) {
		Address = address;
	}

}
