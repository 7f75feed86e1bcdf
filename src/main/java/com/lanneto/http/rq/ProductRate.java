/*
 * Serializable bean for one product rating as listed by the rates-get call, holding the three
 * scores, the text, pictures, time, the related order and sub-order, and the User. Every accessor
 * just reads or writes its own field, with no checks or copying.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ProductRate implements Serializable {
	/**
	 * The scores are primitive ints, so an absent score reads 0, while IsVisible is a Boolean and
	 * stays null.
	 */
	private int ExpressRate;
	private int ID;
	private Boolean IsVisible;
	private String OrderID;
	private int ProductID;
	/**
	 * This field starts lower-case while the others start upper-case; its accessors are still
	 * named getProductRate and setProductRate.
	 */
	private int productRate;
	private String RateContext;
	private String RateIP;
	/**
	 * The array is stored and returned by reference, so changes a caller makes to it show through
	 * this object.
	 */
	private String[] RatePics;
	private String RateTime;
	private int ServiceRate;
	private String SkuName;
	private SubOrder subOrder;
	private String SubOrderID;
	private User User;

	public int getExpressRate() {
		return ExpressRate;
	}

	public int getID() {
		return ID;
	}

	public Boolean getIsVisible() {
		return IsVisible;
	}

	public String getOrderID() {
		return OrderID;
	}

	public int getProductID() {
		return ProductID;
	}

	public int getProductRate() {
		return productRate;
	}

	public String getRateContext() {
		return RateContext;
	}

	public String getRateIP() {
		return RateIP;
	}

	public String[] getRatePics() {
		return RatePics;
	}

	public String getRateTime() {
		return RateTime;
	}

	public int getServiceRate() {
		return ServiceRate;
	}

	public String getSkuName() {
		return SkuName;
	}


	public SubOrder getSubOrder() {
		return subOrder;
	}

	public String getSubOrderID() {
		return SubOrderID;
	}

	public User getUser() {
		return User;
	}

	public void setExpressRate(int expressRate) {
		ExpressRate = expressRate;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setIsVisible(Boolean isVisible) {
		IsVisible = isVisible;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
	}

	public void setProductID(int productID) {
		ProductID = productID;
	}

	public void setProductRate(int productRate) {
		this.productRate = productRate;
	}

	public void setRateContext(String rateContext) {
		RateContext = rateContext;
	}

	public void setRateIP(String rateIP) {
		RateIP = rateIP;
	}

	public void setRatePics(String[] ratePics) {
		RatePics = ratePics;
	}

	public void setRateTime(String rateTime) {
		RateTime = rateTime;
	}

	public void setServiceRate(int serviceRate) {
		ServiceRate = serviceRate;
	}

	public void setSkuName(String skuName) {
		SkuName = skuName;
	}

	public void setSubOrder(SubOrder subOrder) {
		this.subOrder = subOrder;
	}

	public void setSubOrderID(String subOrderID) {
		SubOrderID = subOrderID;
	}

	public void setUser(User user) {
		User = user;
	}

}
