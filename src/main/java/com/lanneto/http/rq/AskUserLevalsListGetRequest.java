/*
 * Request with no fields for the "API.Ask.AskUserLevalsListGet" call, typed to
 * AskUserLevalsListGetResponse. It differs from AskTypesListGetRequest only in its call name and
 * result type.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AskUserLevalsListGetRequest implements RequestInterface<AskUserLevalsListGetResponse> {

	private HashMap<String, File> files;
	private final static String METHOD = "API.Ask.AskUserLevalsListGet";

	public AskUserLevalsListGetRequest() {
		super();
		files = new HashMap<String, File>();
	}

	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Always empty, because there are no fields to send.
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return METHOD;
	}

}
