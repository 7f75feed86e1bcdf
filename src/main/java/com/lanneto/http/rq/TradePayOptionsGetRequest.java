/*
 * Request with one optional trade-id parameter. getValue includes it when non-null, method()
 * returns the fixed method name, and getFile hands back the map that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 获取支付信息
  订单号	
	TradeID		String
 */
public class TradePayOptionsGetRequest implements RequestInterface<TradePayOptionsGetResponse>{

	private static final String METHOD = "API.Trades.TradePayOptionsGet";
	private HashMap<String, File> files = new HashMap<String, File>();
	//订单号	
	private String TradeID;
	
	
	public TradePayOptionsGetRequest(){
		super();
	}


	public TradePayOptionsGetRequest(String tradeID) {
		super();
		TradeID = tradeID;
	}


	public void AddFiles(String key,File file) {
		files.put(key, file);
	}
	
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getTradeID() {
		return TradeID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Built fresh on each call, so a null TradeID yields an empty map rather than an entry
		// with a null value.
		HashMap<String, Object> values = new HashMap<String, Object>();
		if (TradeID != null) {
			values.put("TradeID", TradeID.toString());
		}
		return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
	
	

}
