/*
 * Reply to the coupon-list call. The UserCoupon list is null until set, and the getter returns the
 * same list without copying.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class UserCouponsListGetResponse extends ResponseBase {
	private List<UserCoupon> UserCoupons;

	public List<UserCoupon> getUserCoupons() {
		return UserCoupons;
	}

	public void setUserCoupons(List<UserCoupon> userCoupons) {
		UserCoupons = userCoupons;
	}
	
	

}
