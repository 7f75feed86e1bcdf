/*
 * Collects the fields for the API.Trades.UserAddressAdd call, whose reply type is
 * UserAddressAddResponse. Values come in through the nine-argument constructor or the setters.
 * getValue() copies each non-null value into a fresh map under a key spelled exactly like its
 * field, and getFile() hands back the attachment map filled by AddFiles. Every value is a string,
 * so numbers such as the zip code or the address ID are passed as text.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserAddressAddRequest implements RequestInterface<UserAddressAddResponse>
{
	private static final String METHOD = "API.Trades.UserAddressAdd";
	/**
	 * AddFiles and getFile share this attachment map. It starts empty, and getFile returns this
	 * same instance rather than a copy, so changes made through either path are seen by both.
	 */
	private HashMap<String, File> files = new HashMap<String,File>();
	/**
	 * 地址ID
	 */
	private String AddressID;
	/**
	 * 收件人姓名
	 */
	private String receiver_name;
	/**
	 * 省份
	 */
	private String receiver_province;
	/**
	 * 城市
	 */
	private String receiver_city;
	/**
	 * 区
	 */
	private String receiver_district;
	/**
	 * 详细地址
	 */
	private String receiver_address;
	/**
	 * 邮编
	 */
	private String receiver_zip;
	/**
	 * 手机号
	 */
	private String receiver_mobile;
	/**
	 * 座机号码
	 */
	private String receiver_phone;

	public UserAddressAddRequest() {
	}
	/**
	 * The nine strings are taken in a fixed positional order. Swapping two of them still compiles
	 * but sends the values under the wrong keys; the named setters avoid that risk.
	 */
	public UserAddressAddRequest(String AddressID, String receiver_name, String receiver_province, String receiver_city, String receiver_district, String receiver_address, String receiver_zip, String receiver_mobile, String receiver_phone) {
				this.AddressID = AddressID;
				this.receiver_name = receiver_name;
				this.receiver_province = receiver_province;
				this.receiver_city = receiver_city;
				this.receiver_district = receiver_district;
				this.receiver_address = receiver_address;
				this.receiver_zip = receiver_zip;
				this.receiver_mobile = receiver_mobile;
				this.receiver_phone = receiver_phone;
	}

	public void AddFiles(String name,File file)
	{
		// This is a plain HashMap put, so a second file under an existing name replaces the
		// earlier one.
		files.put(name, file);
	}
	public String getAddressID() {
		return AddressID;
	}
	public HashMap<String, File> getFile()
	{
		return files;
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
	public HashMap<String,Object> getValue()
	{
		// A new map is built on each call. Later setter calls show up in the next result, and
		// changing a returned map does not touch this request.
		HashMap<String,Object> map=new HashMap<String, Object>();
		// Each field is added only when non-null. For example, with only receiver_name "A" and
		// receiver_zip "100000" set, the map holds exactly those two keys. A field added to this
		// class is not sent unless it also gets a check here. HashMap keeps no order, so the order
		// of these checks does not set the key order.
		if(this.AddressID!=null)
		{
			map.put("AddressID", this.AddressID.toString());
		}
		if(this.receiver_name!=null)
		{
			map.put("receiver_name", this.receiver_name.toString());
		}
		if(this.receiver_province!=null)
		{
			map.put("receiver_province", this.receiver_province.toString());
		}
		if(this.receiver_city!=null)
		{
			map.put("receiver_city", this.receiver_city.toString());
		}
		if(this.receiver_district!=null)
		{
			map.put("receiver_district", this.receiver_district.toString());
		}
		if(this.receiver_address!=null)
		{
			map.put("receiver_address", this.receiver_address.toString());
		}
		if(this.receiver_zip!=null)
		{
			map.put("receiver_zip", this.receiver_zip.toString());
		}
		if(this.receiver_mobile!=null)
		{
			map.put("receiver_mobile", this.receiver_mobile.toString());
		}
		if(this.receiver_phone!=null)
		{
			map.put("receiver_phone", this.receiver_phone.toString());
		}
				return map;
	}
	public String method() {
		return METHOD;
	}
	public void setAddressID(String AddressID) {
		this.AddressID = AddressID;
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
}
