/*
 * Request for the "API.BBS.ForumUserLevalsListGet" call, which has no parameters of its own. Only
 * the call name and any files added through AddFiles are exposed.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumUserLevalsListGetRequest implements RequestInterface<ForumUserLevalsListGetResponse> {

	private static final String METHOD = "API.BBS.ForumUserLevalsListGet";

	private HashMap<String, File> files = new HashMap<String, File>();
	public ForumUserLevalsListGetRequest()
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
		// With no fields to send, this returns a new empty map on each call.
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return METHOD;
	}
}
