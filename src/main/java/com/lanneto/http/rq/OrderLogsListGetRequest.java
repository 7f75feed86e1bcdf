/*
 * Asks for the log entries of one order by its trade ID, under "API.Trades.OrderLogsListGet",
 * paired with OrderLogsListGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class OrderLogsListGetRequest implements RequestInterface<OrderLogsListGetResponse>{

	/**
	 * 订单编号
	 */
	private String TradeID;
	
	public OrderLogsListGetRequest() {
		super();
	}

	public OrderLogsListGetRequest(String tradeID) {
		super();
		TradeID = tradeID;
	}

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

	public String getTradeID() {
		return TradeID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// With TradeID null the map comes back empty, so no order number is supplied; otherwise it
		// has the single key "TradeID".
		HashMap<String,Object> map = new HashMap<String, Object>();
		if(TradeID != null) map.put("TradeID",TradeID.toString());
		return map;
	}
	
	private static final String METHOD = "API.Trades.OrderLogsListGet";
	@Override
	public String method() {
		return METHOD;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
}
