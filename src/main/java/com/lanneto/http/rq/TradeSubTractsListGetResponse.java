/*
 * Response that adds to ResponseBase a list of SubTract entries, which stays null until the setter
 * stores one.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 * 交易进件列表返回
 */
public class TradeSubTractsListGetResponse extends ResponseBase{

	public TradeSubTractsListGetResponse() {
		super();
	}
	
	private List<SubTract> SubTracts;

	public List<SubTract> getSubTracts() {
		return SubTracts;
	}

	public void setSubTracts(List<SubTract> subTracts) {
		SubTracts = subTracts;
	}
	
	
}
