/*
 * Request with one optional trade-id parameter. The constructor or setter stores it, getValue
 * includes it under the key TradeID when it is non-null, and getFile returns the map that AddFiles
 * fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 查看进件，订单议价获取 
  订单号
	TradeID		String
 */
public class TradeSubTractsListGetRequest implements RequestInterface<TradeSubTractsListGetResponse>{

	private static final String METHOD = "API.Trades.TradeSubTractsListGet";
	private HashMap<String, File> files = new HashMap<String, File>();
	//订单号
	private String TradeID;
	
	public TradeSubTractsListGetRequest(){
		super();
	}
	public TradeSubTractsListGetRequest(String tradeID){
		super();
		this.TradeID = tradeID;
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
		// A new map is built per call: with TradeID "T9" it holds one entry, and with TradeID null
		// it is empty.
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
