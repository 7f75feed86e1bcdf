/*
 * Reply to the BrowseersGet call, holding a list of Browser records that stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class BrowseersGetResponse extends ResponseBase{

	private List<Browser> Borwsers;

	public List<Browser> getBorwsers() {
		return Borwsers;
	}

	public void setBorwsers(List<Browser> borwsers) {
		Borwsers = borwsers;
	}

	
	
}
