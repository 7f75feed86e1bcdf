/*
 * Response that adds two strings to ResponseBase, a trade id and pay data, both null until set;
 * the pay data is kept as raw text.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 商品购买(提交订单)返回
 */
public class TradeSubmitResponse extends ResponseBase{

	public TradeSubmitResponse() {
		super();
	}
	private String PayData;
	private String TradeID;
	
	public String getPayData() {
		return PayData;
	}
	public String getTradeID() {
		return TradeID;
	}
	public void setPayData(String payData) {
		PayData = payData;
	}
	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
	
}
