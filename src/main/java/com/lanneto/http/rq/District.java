/*
 * Serializable tree node for an administrative area, with a string ID, a name, a zip code and a
 * list of child District nodes.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class District implements Serializable {

	/**
	 * 行政区域ID类型：String必有：是说明：
	 */
	private String ID;
	/**
	 * 行政区域名称类型：String必有：是说明：
	 */
	private String Name;
	/**
	 * 下级行政区类型：Array[District]必有：是说明：
	 */
	private List<District> SubDistricts;
	/**
	 * 邮编类型：String必有：说明：
	 */
	private String zipCode;

	public String getID() {
		return ID;
	}

	public String getName() {
		return Name;
	}

	/**
	 * Children are District objects too, so walking the tree recurses on this list, which is null
	 * until set.
	 */
	public List<District> getSubDistricts() {
		return SubDistricts;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSubDistricts(List<District> subDistricts) {
		SubDistricts = subDistricts;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
