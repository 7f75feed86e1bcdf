/*
 * Serializable receiving-address record for a trade, keyed by the int ID and the string TradeID,
 * with getters and setters only. Each contact and location part is a separate string, so nothing
 * joins them into one address or checks formats. Mobile, phone and zip are strings, which keeps
 * leading zeros that a numeric type would drop.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * The serial version ID is computed by the JVM from the class shape, so changing the set of fields
 * breaks reading addresses serialized before the change.
 */
public class TradeExpAddr implements Serializable{
	/**
	 * This reads 0 when never set, while every String field here defaults to null.
	 */
	private int ID;
	/**
	 * 收货人的详细地址
	 */
	private String receiver_address;
	/**
	 * 收货人的所在城市
	 */
	private String receiver_city;
	/**
	 * 收货人所在地区
	 */
	private String receiver_district;
	/**
	 * 收货人的手机号码
	 */
	private String receiver_mobile;
	/**
	 * 收货人的姓名
	 */
	private String receiver_name;
	/**
	 * 收货人的电话号码
	 */
	private String receiver_phone;
	/**
	 * 收货人的所在省份
	 */
	private String receiver_province;
	/**
	 * 收货人的邮编
	 */
	private String receiver_zip;
	/**
	 * 订单唯一码
	 */
	private String TradeID;
	public int getID() {
		return ID;
	}
	public String getReceiver_address() {
		return receiver_address;
	}
	public String getReceiver_city() {
		return receiver_city;
	}
	public String getReceiver_district() {
		return receiver_district;
	}
	public String getReceiver_mobile() {
		return receiver_mobile;
	}
	public String getReceiver_name() {
		return receiver_name;
	}
	public String getReceiver_phone() {
		return receiver_phone;
	}
	public String getReceiver_province() {
		return receiver_province;
	}
	public String getReceiver_zip() {
		return receiver_zip;
	}
	public String getTradeID() {
		return TradeID;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setReceiver_address(String receiver_address) {
		this.receiver_address = receiver_address;
	}
	public void setReceiver_city(String receiver_city) {
		this.receiver_city = receiver_city;
	}
	public void setReceiver_district(String receiver_district) {
		this.receiver_district = receiver_district;
	}
	public void setReceiver_mobile(String receiver_mobile) {
		this.receiver_mobile = receiver_mobile;
	}
	public void setReceiver_name(String receiver_name) {
		this.receiver_name = receiver_name;
	}
	public void setReceiver_phone(String receiver_phone) {
		this.receiver_phone = receiver_phone;
	}
	public void setReceiver_province(String receiver_province) {
		this.receiver_province = receiver_province;
	}
	public void setReceiver_zip(String receiver_zip) {
		this.receiver_zip = receiver_zip;
	}
	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}
}
