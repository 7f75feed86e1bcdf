/*
 * Result of AsksListGetRequest, holding a list of Ask entries that is null until setAsks stores
 * one.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AsksListGetResponse extends ResponseBase {

	private List<Ask> Asks;

	public List<Ask> getAsks() {
		return Asks;
	}

	public void setAsks(List<Ask> Asks) {
		this.Asks = Asks;
	}

}
