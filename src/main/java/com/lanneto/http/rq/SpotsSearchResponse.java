/*
 * Extends ResponseBase with the list of Spot records found by a search; the list is null until it
 * is set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 返回信息
 */
public class SpotsSearchResponse extends ResponseBase {
	private java.util.List<Spot> Spots;

	public java.util.List<Spot> getSpots() {
		return Spots;
	}

	public void setSpots(java.util.List<Spot> spots) {
		Spots = spots;
	}
	
	
}
