/*
 * Requests online statistics under "API.Messages.OnlinesStatGet" and takes no parameters: getValue
 * always returns a new empty map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class OnlinesStatGetRequest implements RequestInterface<OnlinesStatGetResponse>{

	/**
	 * 待上传文件的参数名称
	 */
	private HashMap<String,File> files = new HashMap<String, File>();
	
	public void AddFiles(String key,File file)
	{
		files.put(key,file);
	}
	
	@Override
	public HashMap<String, File> getFile() {
		// Returns the request's own map, so files added through AddFiles show here.
		return files;
	}
	
	@Override
	public HashMap<String, Object> getValue() {
		return new HashMap<String, Object>();
	}
	
	private static final String METHOD = "API.Messages.OnlinesStatGet";
	@Override
	public String method() {
		return METHOD;
	}
}
