/*
 * Response that adds one Trade object to ResponseBase, held in a lower-case field and null until
 * set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TradeRefundFormGetResponse extends ResponseBase{

	public TradeRefundFormGetResponse() {
		super();
	}
	private Trade tradeInfo;
	public Trade getTradeInfo() {
		return tradeInfo;
	}
	public void setTradeInfo(Trade tradeInfo) {
		this.tradeInfo = tradeInfo;
	}
}
