/*
 * Result of AskTypesListGetRequest, holding a list of AskType nodes that is null until setAskTypes
 * stores one.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AskTypesListGetResponse extends ResponseBase {

	private List<AskType> AskTypes;

	public List<AskType> getAskTypes() {
		return AskTypes;
	}

	public void setAskTypes(List<AskType> AskTypes) {
		this.AskTypes = AskTypes;
	}

}
