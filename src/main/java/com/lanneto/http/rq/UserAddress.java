/*
 * One saved delivery address belonging to a user, as a serializable bean with plain getters and
 * setters and no checks. UserAddressListGetResponse holds a list of these.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to the field set changes the derived one and
 * breaks reading older serialized instances.
 */
@SuppressWarnings("serial")
public class UserAddress implements Serializable {
	

	/**
	 * ID and UserID are primitive ints, so an unset value reads 0, while the receiver_ strings
	 * stay null.
	 */
	private int ID;
	private String receiver_address;
	private String receiver_city;
	private String receiver_district;
	private String receiver_mobile;
	private String receiver_name;
	private String receiver_phone;
	private String receiver_province;
	private String receiver_zip;
	private int UserID;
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
	public int getUserID() {
		return UserID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	/**
	 * Setters whose parameter shares the field's name need this. to reach the field. setID and
	 * setUserID assign directly because their parameters differ in case.
	 */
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
	public void setUserID(int userID) {
		UserID = userID;
	}
	
	

}
