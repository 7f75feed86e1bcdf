/*
 * Parameterless request for the API method in METHOD; only attachments added through AddFiles vary
 * between instances.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ExpressListGetRequest implements RequestInterface<ExpressListGetResponse> {

	private static final String METHOD = "API.Trades.ExpressListGet";
	private HashMap<String, File> files = new HashMap<String, File>();

	public void AddFiles(String fileName, File file) {
		files.put(fileName, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Always returns a new empty map, so this request contributes no parameters.
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return METHOD;
	}
}
