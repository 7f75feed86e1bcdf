/*
 * Serializable value object describing a shop's identity and contact details, with plain getters
 * and setters that store whatever they are given without checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Shop implements Serializable{
    private int ID;
    private String ShopAddress;
    private String ShopContactName;
    private String ShopName;
    private String ShopTelePhone; 
    /**
     * ShopType is an int code whose meaning is defined outside this class; when never set it reads
     * as 0.
     */
    private int ShopType;
    
    
	public int getID() {
		return ID;
	}
	public String getShopAddress() {
		return ShopAddress;
	}
	public String getShopContactName() {
		return ShopContactName;
	}
	public String getShopName() {
		return ShopName;
	}
	public String getShopTelePhone() {
		return ShopTelePhone;
	}
	public int getShopType() {
		return ShopType;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setShopAddress(String shopAddress) {
		ShopAddress = shopAddress;
	}
	public void setShopContactName(String shopContactName) {
		ShopContactName = shopContactName;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}
	public void setShopTelePhone(String shopTelePhone) {
		ShopTelePhone = shopTelePhone;
	}
	public void setShopType(int shopType) {
		ShopType = shopType;
	}
    
}
