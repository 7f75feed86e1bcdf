/*
 * Builds the parameters for the API.Products.BrowseersGet call from two paging values held as
 * strings. getValue turns the paging fields into a fresh parameter map, getFile exposes files
 * queued through AddFiles, and method returns the remote name. The type parameter ties this
 * request to BrowseersGetResponse as its reply.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BrowseersGetRequest implements RequestInterface<BrowseersGetResponse> {

	private static final String METHOD = "API.Products.BrowseersGet";
	private String page_no;
	private String page_size;

	private HashMap<String, File> files = new HashMap<String, File>();

	/**
	 * This is a plain HashMap put, so adding a second file under an existing name replaces the
	 * first.
	 */
	public void AddFiles(String fileName, File f) {
		files.put(fileName, f);
	}
	
	@Override
	public HashMap<String, File> getFile() {
		// Returns the map itself, not a copy, so later AddFiles calls show up in it.
		return files;
	}
	
	@Override
	public HashMap<String, Object> getValue() {
		// A null field is left out of the map rather than sent as empty, so the default
		// constructor yields an empty map.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		if (page_no != null) {
			hashMap.put("page_no", page_no.toString());
		}
		if (page_size != null) {
			hashMap.put("page_size", page_size.toString());
		}
		return hashMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public BrowseersGetRequest() {
		super();
	}

	public BrowseersGetRequest(String page_no, String page_size) {
		super();
		this.page_no = page_no;
		this.page_size = page_size;
	}

	public String getPage_no() {
		return page_no;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

}
