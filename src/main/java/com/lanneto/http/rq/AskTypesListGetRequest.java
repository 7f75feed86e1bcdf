/*
 * Parameterless request for the "API.Ask.AskTypesListGet" call, typed to AskTypesListGetResponse;
 * it carries only files attached through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AskTypesListGetRequest implements RequestInterface<AskTypesListGetResponse> {

	private HashMap<String, File> files;
	private final static String METHOD = "API.Ask.AskTypesListGet";

	public AskTypesListGetRequest() {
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
		// Returns a new empty map on each call because this request has no fields.
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return METHOD;
	}

}
