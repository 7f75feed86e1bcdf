/*
 * Serializable holder for one SKU's barcode, image URL, outer ID, price, property text and
 * quantity, with one getter and one setter per field and no checks on the values.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Sku implements Serializable {
	private String barcode;
	private String imageUrl;
	private String outer_id;
	/**
	 * Primitive fields such as price and quantity read as zero when never set, whereas the string
	 * fields are left null.
	 */
	private double price;
	private String properties;
	private int quantity;
	public String getBarcode() {
		return barcode;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getOuter_id() {
		return outer_id;
	}
	public double getPrice() {
		return price;
	}
	public String getProperties() {
		return properties;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setOuter_id(String outer_id) {
		this.outer_id = outer_id;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setProperties(String properties) {
		this.properties = properties;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	
  
}
