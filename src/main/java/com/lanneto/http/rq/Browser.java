/*
 * Serializable record of one browse entry: its own ID, the product and user IDs it links, the
 * browse time kept as text, and a nested Product_min with product details.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Browser implements Serializable{

	private int ID;
	private int ProductID;
	private int UserID;
	/**
	 * Kept as a string; no date parsing or format check happens here.
	 */
	private String BrowserTime;
	private Product_min ProductInfo;
	public String getBrowserTime() {
		return BrowserTime;
	}
	public int getID() {
		return ID;
	}
	public int getProductID() {
		return ProductID;
	}
	public Product_min getProductInfo() {
		return ProductInfo;
	}
	public int getUserID() {
		return UserID;
	}
	public void setBrowserTime(String browserTime) {
		BrowserTime = browserTime;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setProductID(int productID) {
		ProductID = productID;
	}
	public void setProductInfo(Product_min productInfo) {
		ProductInfo = productInfo;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	
	
	
}
