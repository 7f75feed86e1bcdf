/*
 * Request for the "API.Platform.GetAppLastVer" call, which has no parameters of its own. Only the
 * call name and any files added through AddFiles are exposed; the result type is
 * GetAppLastVerResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class GetAppLastVerRequest implements RequestInterface<GetAppLastVerResponse> {

	private static final String METHOD = "API.Platform.GetAppLastVer";

	private HashMap<String, File> files = new HashMap<String, File>();
	public GetAppLastVerRequest()
	{
	}
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// Returns a fresh empty map, because there are no fields to send.
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return METHOD;
	}
}
