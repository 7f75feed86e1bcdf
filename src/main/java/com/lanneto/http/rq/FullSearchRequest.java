/*
 * Holds the keyword, paging values and channel id for the "API.Search.FullSearch" call. getValue
 * builds the parameter map from whichever fields are set, method names the call, and getFile
 * returns the files queued by AddFiles. Its result type is FullSearchResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FullSearchRequest implements RequestInterface<FullSearchResponse> {

	private static final String METHOD = "API.Search.FullSearch";

	private String keyword;
	private String page_no;
	private String page_size;
	/**
	 * Unlike the other requests, the fields here are in lower camel case, and getValue uses those
	 * same names as keys.
	 */
	private String searchChannelID;

	private HashMap<String, File> files = new HashMap<String, File>();
	public FullSearchRequest()
	{
	}
	public FullSearchRequest(String keyword,String page_no,String page_size,String searchChannelID)
	{
		this.keyword=keyword;
		this.page_no=page_no;
		this.page_size=page_size;
		this.searchChannelID=searchChannelID;
	}
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	public String getKeyword() {
		return this.keyword;
	}

	public String getPage_no() {
		return this.page_no;
	}

	public String getPage_size() {
		return this.page_size;
	}

	public String getSearchChannelID() {
		return this.searchChannelID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Each non-null field adds one entry. For example, keyword "lake" with page_no "1" and the
		// other two fields null gives exactly two entries. An empty keyword string is not null, so
		// it is still sent.
		HashMap<String, Object> data = new HashMap<String, Object>();
		if (this.keyword != null) {
			data.put("keyword", this.keyword.toString());
		}
		if (this.page_no != null) {
			data.put("page_no", this.page_no.toString());
		}
		if (this.page_size != null) {
			data.put("page_size", this.page_size.toString());
		}
		if (this.searchChannelID != null) {
			data.put("searchChannelID", this.searchChannelID.toString());
		}
		return data;
	}

	@Override
	public String method() {
		return METHOD;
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

	public void setSearchChannelID(String searchChannelID) {
		this.searchChannelID = searchChannelID;
	}
}
