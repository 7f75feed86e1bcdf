/*
 * Response type paired with TradeGroupStatGetRequest; it adds to ResponseBase one list of
 * TradeGroup rows, which stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TradeGroupStatGetResponse extends ResponseBase{

	public TradeGroupStatGetResponse() {
		super();
	}
	private List<TradeGroup> TradeGroups;

	public List<TradeGroup> getTradeGroups() {
		return TradeGroups;
	}

	public void setTradeGroups(List<TradeGroup> tradeGroups) {
		TradeGroups = tradeGroups;
	}
}
