/*
 * Reply holder for the express-list call that adds a TradeExpresses list to ResponseBase; the list
 * is null, not empty, until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TradeExpressListGetResponse extends ResponseBase{
	/**
	 * API.Trades.TradeExpressListGet
	 * 获取交易物流信息列表
	 */
	private List<TradeExpresses> Expresses;
	public List<TradeExpresses> getExpresses() {
		return Expresses;
	}
	public void setExpresses(List<TradeExpresses> Expresses) {
		this.Expresses = Expresses;
	}
}
