/*
 * Result of AskUserGetRequest, wrapping one AskUser that is null until setAskUser stores it.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class AskUserGetResponse extends ResponseBase {

	private AskUser AskUser;

	public AskUser getAskUser() {
		return AskUser;
	}

	public void setAskUser(AskUser AskUser) {
		this.AskUser = AskUser;
	}

}
