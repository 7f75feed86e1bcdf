/*
 * Holds the list of Shop records returned by the shop-listing method, alongside the ResponseBase
 * fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 店铺信息
 */
public class ShopsGetResponse extends ResponseBase {
	private java.util.List<Shop> Shops;
	public java.util.List<Shop> getShops() {
		return Shops;
	}
	public void setShops(java.util.List<Shop> shops) {
		Shops = shops;
	}
	
	
}
