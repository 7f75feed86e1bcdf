/*
 * Builds the single-keyword request for the "API.Search.AssociationsGet" call, which uses a
 * different prefix from the API.Ask requests. getValue emits a "keyword" entry only when the
 * keyword is non-null, and AssociationsGetResponse is the typed result.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AssociationsGetRequest implements RequestInterface<AssociationsGetResponse> {

	private String keyword;

	private HashMap<String, File> files;
	private final static String METHOD = "API.Search.AssociationsGet";

	public AssociationsGetRequest() {
		super();
		files = new HashMap<String, File>();
	}

	public AssociationsGetRequest(String keyword) {
		super();
		this.keyword = keyword;
		files = new HashMap<String, File>();
	}

	/**
	 * A repeated path replaces the earlier File; keyword is the only other value this request
	 * carries.
	 */
	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getKeyword() {
		return keyword;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		if (keyword != null) {
			paramMap.put("keyword", keyword.toString());
		}
		return paramMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
