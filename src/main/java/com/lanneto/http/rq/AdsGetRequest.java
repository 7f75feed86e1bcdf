/*
 * Request for the AdsGet call, built either empty and filled through setters, or through the
 * four-argument constructor. getValue turns the non-null fields into a parameter map keyed by
 * field name. getFile exposes attached files, and method() names the call. The reply type is
 * AdsGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AdsGetRequest implements RequestInterface<AdsGetResponse> {

	private static final String METHOD = "API.Platform.AdsGet";

	/**
	 * getFile returns this same instance, so files added later still show up. A repeated field
	 * name overwrites the earlier file.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	public void AddFiles(String FieldName, File File) {
		this.files.put(FieldName, File);
	}

	public AdsGetRequest() {
	}

	/**
	 * All four arguments are strings in a fixed order, so swapping page_no and page_size still
	 * compiles. Any of them may be null to leave that parameter out.
	 */
	public AdsGetRequest(String AdPosiName,String PlatformType,String page_no,String page_size) {
		this.AdPosiName=AdPosiName;
		this.PlatformType=PlatformType;
		this.page_no=page_no;
		this.page_size=page_size;
	}

	/**
	 * 广告位ID
	 */
	private String AdPosiName;
	/**
	 * 广告位ID
	 */
	public String getAdPosiName() {
		return this.AdPosiName;
	}

	/**
	 * 广告位ID
	 */
	public void setAdPosiName(String AdPosiName) {
		this.AdPosiName = AdPosiName;
	}

	/**
	 * 平台类型
	 */
	private String PlatformType;
	/**
	 * 平台类型
	 */
	public String getPlatformType() {
		return this.PlatformType;
	}

	/**
	 * 平台类型
	 */
	public void setPlatformType(String PlatformType) {
		this.PlatformType = PlatformType;
	}

	/**
	 * 页号
	 */
	private String page_no;
	/**
	 * 页号
	 */
	public String getPage_no() {
		return this.page_no;
	}

	/**
	 * 页号
	 */
	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	/**
	 * 每页记录数
	 */
	private String page_size;
	/**
	 * 每页记录数
	 */
	public String getPage_size() {
		return this.page_size;
	}

	/**
	 * 每页记录数
	 */
	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}


	public HashMap<String, File> getFile() {
		return this.files;
	}

	/**
	 * Example: new AdsGetRequest("home", null, "1", "20").getValue() gives AdPosiName, page_no and
	 * page_size, and leaves out PlatformType because it is null. Page values go out as given, with
	 * no parsing or range check.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (this.AdPosiName!= null){
			map.put("AdPosiName", this.AdPosiName.toString());
		}
		if (this.PlatformType!= null){
			map.put("PlatformType", this.PlatformType.toString());
		}
		if (this.page_no!= null){
			map.put("page_no", this.page_no.toString());
		}
		if (this.page_size!= null){
			map.put("page_size", this.page_size.toString());
		}
		return map;
	}

	@Override
	public String method() {
		return AdsGetRequest.METHOD;
	}
}
