/*
 * Extends ResponseBase with a list of FullSearchResult groups, which stays null until it is set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class FullSearchResponse extends ResponseBase {
	private List<FullSearchResult> FullSearchResults;
	public List<FullSearchResult> getFullSearchResults() {
		return this.FullSearchResults;
	}
	public void setFullSearchResults(List<FullSearchResult> FullSearchResults) {
		this.FullSearchResults = FullSearchResults;
	}
}
