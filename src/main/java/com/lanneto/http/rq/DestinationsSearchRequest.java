/*
 * Collects a keyword, paging values and an optional destination ID for the API method in METHOD.
 * getValue copies each non-null field into a map under a key spelled exactly like the field,
 * lower-case ones included. getFile exposes files added through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class DestinationsSearchRequest implements RequestInterface<DestinationsSearchResponse> {

	private static final String METHOD = "API.Strategy.DestinationsSearch";
	/**
	 * 关键字如“成都”、“西安”
	 */
	private String keyword;
	/**
	 * 分页参数页码
	 */
	private String page_no;
	/**
	 * 分页参数每页条数
	 */
	private String page_size;
	/**
	 * 有则表示搜索此目的地周边地市
	 */
	private String DestinationID;
	private HashMap<String, File> files = new HashMap<String, File>();

	public DestinationsSearchRequest() {
	}

	/**
	 * The arguments follow field order: keyword, page number, page size, destination ID.
	 */
	public DestinationsSearchRequest(String keyword, String page_no, String page_size, String DestinationID) {
		this.keyword = keyword;
		this.page_no = page_no;
		this.page_size = page_size;
		this.DestinationID = DestinationID;
	}

	/**
	 * Reusing a name replaces the file already stored under it.
	 */
	public void AddFiles(String fileName, File file) {
		files.put(fileName, file);
	}

	public String getDestinationID() {
		return DestinationID;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Example: keyword "x", page_no "2" and the rest null give a map with just keyword and
		// page_no. The page values are passed on as strings with no numeric check.
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (keyword != null) {
			value.put("keyword", keyword.toString());
		}
		if (page_no != null) {
			value.put("page_no", page_no.toString());
		}
		if (page_size != null) {
			value.put("page_size", page_size.toString());
		}
		if (DestinationID != null) {
			value.put("DestinationID", DestinationID.toString());
		}
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setDestinationID(String destinationID) {
		DestinationID = destinationID;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}
}
