/*
 * Request object for the AbroadListGet call. It holds an optional AbroadIDs string and a file map,
 * and getValue turns the string into a parameter map. method() reports the call name, and the
 * reply type is AbroadListGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AbroadListGetRequest implements RequestInterface<AbroadListGetResponse> {

	private static final String METHOD = "API.Platform.AbroadListGet";

	/**
	 * getFile returns this same map. AddFiles with an existing field name replaces the earlier
	 * file.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	public void AddFiles(String FieldName, File File) {
		this.files.put(FieldName, File);
	}

	public AbroadListGetRequest() {
	}

	public AbroadListGetRequest(String AbroadIDs) {
		this.AbroadIDs=AbroadIDs;
	}

	/**
	 * APP入驻城市
	 */
	private String AbroadIDs;
	/**
	 * APP入驻城市
	 */
	public String getAbroadIDs() {
		return this.AbroadIDs;
	}

	/**
	 * APP入驻城市
	 */
	public void setAbroadIDs(String AbroadIDs) {
		this.AbroadIDs = AbroadIDs;
	}

	public HashMap<String, File> getFile() {
		return this.files;
	}

	/**
	 * Builds a fresh map on each call. A null AbroadIDs leaves the map empty; otherwise the string
	 * goes out unchanged under key "AbroadIDs", with no splitting.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (this.AbroadIDs!= null){
			map.put("AbroadIDs", this.AbroadIDs.toString());
		}
		return map;
	}

	@Override
	public String method() {
		return AbroadListGetRequest.METHOD;
	}
}
