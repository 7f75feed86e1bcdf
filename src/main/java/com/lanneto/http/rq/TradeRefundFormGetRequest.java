/*
 * Request with a single optional trade-id parameter, the fixed method name, and a files map that
 * only AddFiles fills. The id comes from the constructor or the setter.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 退款单信息获取
  交易ID
	TradeID		String
 */
public class TradeRefundFormGetRequest implements RequestInterface<TradeRefundFormGetResponse>{

	private static final String METHOD = "API.Trades.TradeRefundFormGet";
	private HashMap<String, File> files = new HashMap<String, File>();
	//订单号
	private String TradeID;
	
	public TradeRefundFormGetRequest(){
		super();
	}
	
	public TradeRefundFormGetRequest(String tradeID){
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
		// TradeID is added only when non-null, so a request built with the no-argument constructor
		// and never given an id yields an empty parameter map.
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
