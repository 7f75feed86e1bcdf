/*
 * Lists the payment services under "API.Pay.PayServiceListGet"; it takes no parameters, so
 * getValue always returns a new empty map and only files added through AddFiles are carried.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class PayServiceListGetRequest implements RequestInterface<PayServiceListGetResponse>{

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
		return files;
	}
	
	@Override
	public HashMap<String, Object> getValue() {
		return new HashMap<String, Object>();
	}
	
	private static final String METHOD = "API.Pay.PayServiceListGet";
	@Override
	public String method() {
		return METHOD;
	}
}
