/*
 * Request for the AppStoreUrlGet call, which carries no parameters. getValue returns a new empty
 * map on every call, and method() names the call. Any files are attached through AddFiles and read
 * back from getFile. Replies are read as AppStoreUrlGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AppStoreUrlGetRequest implements RequestInterface<AppStoreUrlGetResponse> {

	private static final String METHOD = "API.Platform.AppStoreUrlGet";

	private HashMap<String, File> files = new HashMap<String, File>();
	public void AddFiles(String FieldName, File File) {
		this.files.put(FieldName, File);
	}

	public AppStoreUrlGetRequest() {
	}


	public HashMap<String, File> getFile() {
		return this.files;
	}

	public HashMap<String, Object> getValue() {
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return AppStoreUrlGetRequest.METHOD;
	}
}
