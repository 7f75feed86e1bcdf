package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * A cart line the server could not take (product gone or changed); the cart shows it apart.
 */
public class errBuyCarItem implements Serializable {
	private int Cid;
	private String Key;
	private String PicUrl;
	private int ProductID;
	private String Title;

	public int getCid() {
		return Cid;
	}

	public void setCid(int cid) {
		Cid = cid;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public int getProductID() {
		return ProductID;
	}

	public void setProductID(int productID) {
		ProductID = productID;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}
}
