/*
 * Result of AsksSearchRequest, holding an Ask list in the same shape as AsksListGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AsksSearchResponse extends ResponseBase {

	private List<Ask> Asks;

	public List<Ask> getAsks() {
		return Asks;
	}

	public void setAsks(List<Ask> Asks) {
		this.Asks = Asks;
	}

}
