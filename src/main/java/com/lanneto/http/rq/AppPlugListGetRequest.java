/*
 * Request for the AppPlugListGet call, which pages through plugins with page_no and page_size and
 * sends the app version. getValue maps each non-null field to a parameter under its own name, and
 * method() names the call. The reply type is AppPlugListGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AppPlugListGetRequest implements RequestInterface<AppPlugListGetResponse> {

	private static final String METHOD = "API.Platform.AppPlugListGet";

	/**
	 * getFile returns this same map. A repeated field name in AddFiles overwrites the earlier
	 * file.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	public void AddFiles(String FieldName, File File) {
		this.files.put(FieldName, File);
	}

	public AppPlugListGetRequest() {
	}

	/**
	 * Order is page number, page size, then version, all strings. A null argument leaves that
	 * parameter out.
	 */
	public AppPlugListGetRequest(String page_no,String page_size,String AppVer) {
		this.page_no=page_no;
		this.page_size=page_size;
		this.AppVer=AppVer;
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

	/**
	 * 版本号
	 */
	private String AppVer;
	/**
	 * 版本号
	 */
	public String getAppVer() {
		return this.AppVer;
	}

	/**
	 * 版本号
	 */
	public void setAppVer(String AppVer) {
		this.AppVer = AppVer;
	}


	public HashMap<String, File> getFile() {
		return this.files;
	}

	/**
	 * Example: new AppPlugListGetRequest("2", "10", null) yields only page_no "2" and page_size
	 * "10". Values pass through unchanged, so nothing here keeps page numbers positive.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (this.page_no!= null){
			map.put("page_no", this.page_no.toString());
		}
		if (this.page_size!= null){
			map.put("page_size", this.page_size.toString());
		}
		if (this.AppVer!= null){
			map.put("AppVer", this.AppVer.toString());
		}
		return map;
	}

	@Override
	public String method() {
		return AppPlugListGetRequest.METHOD;
	}
}
