/*
 * Sends an optional district ID and level to the API method in METHOD. getValue places each
 * non-null field in a map keyed by its field name, and getFile exposes files added through
 * AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class DistrictsGetRequest implements RequestInterface<DistrictsGetResponse> {

	private static final String METHOD = "API.Platform.DistrictsGet";
	/**
	 * 行政区ID
	 */
	private String DistrictID;
	/**
	 * 行政区级别：省1、市2、区3，不填为省
	 */
	private String DistrictType;
	/**
	 * getFile returns this very map, so later additions are visible through it.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();

	public DistrictsGetRequest() {
	}

	public DistrictsGetRequest(String DistrictID, String DistrictType) {
		this.DistrictID = DistrictID;
		this.DistrictType = DistrictType;
	}

	public void AddFiles(String fileName, File file) {
		files.put(fileName, file);
	}

	public String getDistrictID() {
		return DistrictID;
	}

	public String getDistrictType() {
		return DistrictType;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// With both fields null the map is empty; no default level is filled in here.
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (DistrictID != null) {
			value.put("DistrictID", DistrictID.toString());
		}
		if (DistrictType != null) {
			value.put("DistrictType", DistrictType.toString());
		}
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setDistrictID(String districtID) {
		DistrictID = districtID;
	}

	public void setDistrictType(String districtType) {
		DistrictType = districtType;
	}
}
