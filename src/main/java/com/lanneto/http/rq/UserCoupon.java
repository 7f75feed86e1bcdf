/*
 * One coupon held by a user, as a serializable bean that links the user, the coupon's ID and a
 * nested Coupon object. It has plain accessors and no logic, and UserCouponsListGetResponse holds
 * a list of these.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UserCoupon implements Serializable {

	private int ID;
	private int UserID;
	/**
	 * The field shares its name with the Coupon type. Inside this class a bare Coupon in an
	 * expression means the field, so static members of the type would need a qualified name.
	 */
	private Coupon Coupon;
	private int CouponID;
	/**
	 * GetTime and EndTime are raw strings; nothing here parses or compares them.
	 */
	private String GetTime;
	private String EndTime;
	/**
	 * UsingStatus and Coupons are primitive ints, so an unset value reads 0.
	 */
	private int UsingStatus;
	private String GetDesc;
	private int Coupons;
	private String CouponImageUrl;

	public Coupon getCoupon() {
		return Coupon;
	}

	public int getCouponID() {
		return CouponID;
	}

	public String getCouponImageUrl() {
		return CouponImageUrl;
	}

	public int getCoupons() {
		return Coupons;
	}

	public String getEndTime() {
		return EndTime;
	}

	public String getGetDesc() {
		return GetDesc;
	}

	public String getGetTime() {
		return GetTime;
	}

	public int getID() {
		return ID;
	}

	public int getUserID() {
		return UserID;
	}

	public int getUsingStatus() {
		return UsingStatus;
	}

	public void setCoupon(Coupon coupon) {
		Coupon = coupon;
	}

	public void setCouponID(int couponID) {
		CouponID = couponID;
	}

	public void setCouponImageUrl(String couponImageUrl) {
		CouponImageUrl = couponImageUrl;
	}

	public void setCoupons(int coupons) {
		Coupons = coupons;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public void setGetDesc(String getDesc) {
		GetDesc = getDesc;
	}

	public void setGetTime(String getTime) {
		GetTime = getTime;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public void setUsingStatus(int usingStatus) {
		UsingStatus = usingStatus;
	}

}
