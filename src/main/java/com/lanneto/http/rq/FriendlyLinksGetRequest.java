/*
 * Holds paging values for the "API.Platform.FriendlyLinksGet" call, which uses the Platform
 * namespace rather than BBS. getValue copies the set values into a map, method names the call, and
 * getFile returns the files collected by AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FriendlyLinksGetRequest implements RequestInterface<FriendlyLinksGetResponse> {

	private static final String METHOD = "API.Platform.FriendlyLinksGet";

	private String page_no;
	private String page_size;

	private HashMap<String, File> files = new HashMap<String, File>();
	public FriendlyLinksGetRequest()
	{
	}
	public FriendlyLinksGetRequest(String page_no,String page_size)
	{
		this.page_no=page_no;
		this.page_size=page_size;
	}
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	public String getPage_no() {
		return this.page_no;
	}

	public String getPage_size() {
		return this.page_size;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Keys match the field names, and null fields are left out. With neither value set, the
		// result is an empty map.
		HashMap<String, Object> data = new HashMap<String, Object>();
		if (this.page_no != null) {
			data.put("page_no", this.page_no.toString());
		}
		if (this.page_size != null) {
			data.put("page_size", this.page_size.toString());
		}
		return data;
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
