/*
 * Request that takes no parameters: it reports a fixed method name, an empty parameter map and
 * whatever files were added through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 获取交易订单状态统计
 *
 */
public class TradeGroupStatGetRequest implements RequestInterface<TradeGroupStatGetResponse>{

	private static final String METHOD = "API.Trades.TradeGroupStatGet";
	private HashMap<String, File> files = new HashMap<String, File>();
	
	public void AddFiles(String key,File file) {
		files.put(key, file);
	}
	
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new empty map is built on each call, so nothing a caller puts in it carries over.
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return METHOD;
	}

}
