/*
 * Collects an ask ID, paging values and a reply filter for the "API.Ask.AskReplysListGet" call.
 * getValue turns the non-null values into a parameter map, method supplies the call name, and
 * AskReplysListGetResponse is the typed result.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AskReplysListGetRequest implements RequestInterface<AskReplysListGetResponse> {

	private String AskID;

	/**
	 * Paging values are kept as strings and passed through unchanged, so no number or range check
	 * happens here; "0" or "-5" would go out as given.
	 */
	private String page_no;

	private String page_size;

	private String IsMyReplyOnly;

	/**
	 * Keyed by path, so a repeated path replaces the earlier File.
	 */
	private HashMap<String, File> files;
	private final static String METHOD = "API.Ask.AskReplysListGet";

	public AskReplysListGetRequest() {
		super();
		files = new HashMap<String, File>();
	}

	public AskReplysListGetRequest(String AskID, String page_no, String page_size, String IsMyReplyOnly) {
		super();
		this.AskID = AskID;
		this.page_no = page_no;
		this.page_size = page_size;
		this.IsMyReplyOnly = IsMyReplyOnly;
		files = new HashMap<String, File>();
	}

	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	public String getAskID() {
		return AskID;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getIsMyReplyOnly() {
		return IsMyReplyOnly;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		// Only non-null fields become entries, so a request built with the no-argument constructor
		// yields an empty map.
		if (AskID != null) {
			paramMap.put("AskID", AskID.toString());
		}
		if (page_no != null) {
			paramMap.put("page_no", page_no.toString());
		}
		if (page_size != null) {
			paramMap.put("page_size", page_size.toString());
		}
		if (IsMyReplyOnly != null) {
			paramMap.put("IsMyReplyOnly", IsMyReplyOnly);
		}
		return paramMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setAskID(String AskID) {
		this.AskID = AskID;
	}

	public void setIsMyReplyOnly(String IsMyReplyOnly) {
		this.IsMyReplyOnly = IsMyReplyOnly;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

}
