/*
 * Describes a call to API.Messages.emotesListGet, typed to emotesListGetResponse, that takes no
 * parameters.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class emotesListGetRequest implements RequestInterface<emotesListGetResponse>{

	private static final String METHOD = "API.Messages.emotesListGet";

	private HashMap<String, File> files = new HashMap<String, File>();

	public emotesListGetRequest() {

	}

	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	

	/**
	 * Returns a new empty map on each call because the request has no fields. Files added by
	 * AddFiles still come back from getFile.
	 */
	public HashMap<String, Object> getValue() {
		return new HashMap<String, Object>();
	}

	public String method() {
		return METHOD;
	}

}
