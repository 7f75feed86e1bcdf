/*
 * Sends only paging values for the "API.Ask.AskUserOrderListGet" call. getValue includes page_no
 * and page_size when they are non-null, and AskUserOrderListGetResponse is the typed result.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AskUserOrderListGetRequest implements RequestInterface<AskUserOrderListGetResponse> {

	/**
	 * Kept as text with no parsing or range check here, so a value such as "abc" goes out
	 * unchanged.
	 */
	private String page_no;

	private String page_size;

	private HashMap<String, File> files;
	private final static String METHOD = "API.Ask.AskUserOrderListGet";

	public AskUserOrderListGetRequest() {
		super();
		files = new HashMap<String, File>();
	}

	public AskUserOrderListGetRequest(String page_no, String page_size) {
		super();
		this.page_no = page_no;
		this.page_size = page_size;
		files = new HashMap<String, File>();
	}

	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// With only page_size set, for example "20", the map is {"page_size": "20"}; page_no is
		// left out rather than given a default.
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		if (page_no != null) {
			paramMap.put("page_no", page_no.toString());
		}
		if (page_size != null) {
			paramMap.put("page_size", page_size.toString());
		}
		return paramMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

}
