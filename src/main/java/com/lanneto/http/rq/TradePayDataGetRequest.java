/*
 * Request carrying three optional string parameters, set by the three-argument constructor or by
 * setters. getValue copies them into a fresh map under fixed keys. method() returns the fixed
 * method name, and getFile returns the map filled by AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 交易 订单付款支付信息获取
  参数列表
	* TradeID			订单号
	* PayServiceID		支付服务ID
	*SupportPayOption		可选支付方式
 */
public class TradePayDataGetRequest implements RequestInterface<TradePayDataGetResponse>{

	private static final String METHOD = "API.Pay.TradePayDataGet";
	/**
	 * Each getFile call returns this same map object, and entries added with AddFiles stay in it.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	private String TradeID;
	private String PayServiceID;
	private String SupportPayOption;


	public TradePayDataGetRequest(){
		super();
	}

	/**
	 * Argument order is trade id, pay service id, then supported pay option; swapping two would
	 * put each value under the other's key.
	 */
	public TradePayDataGetRequest(String tradeID, String payServiceID, String supportPayOption) {
		super();
		TradeID = tradeID;
		PayServiceID = payServiceID;
		SupportPayOption = supportPayOption;
	}

	public void AddFiles(String key,File file) {
		files.put(key, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getPayServiceID() {
		return PayServiceID;
	}

	public String getSupportPayOption() {
		return SupportPayOption;
	}

	public String getTradeID() {
		return TradeID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Only non-null fields become entries, so with just TradeID set to "T1" the map is
		// {TradeID=T1}; an empty string is still included.
		HashMap<String, Object> values = new HashMap<String, Object>();
		if (TradeID != null) {
			values.put("TradeID", TradeID.toString());
		}
		if (PayServiceID != null) {
			values.put("PayServiceID", PayServiceID.toString());
		}
		if (SupportPayOption != null) {
			values.put("SupportPayOption", SupportPayOption.toString());
		}
		return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setPayServiceID(String payServiceID) {
		PayServiceID = payServiceID;
	}

	public void setSupportPayOption(String supportPayOption) {
		SupportPayOption = supportPayOption;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}


}
