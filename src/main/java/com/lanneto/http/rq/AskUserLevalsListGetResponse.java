/*
 * Result of AskUserLevalsListGetRequest, holding an AskLeval list that is null until setAskLevals
 * stores the given reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AskUserLevalsListGetResponse extends ResponseBase {

	private List<AskLeval> AskLevals;

	public List<AskLeval> getAskLevals() {
		return AskLevals;
	}

	public void setAskLevals(List<AskLeval> AskLevals) {
		this.AskLevals = AskLevals;
	}

}
