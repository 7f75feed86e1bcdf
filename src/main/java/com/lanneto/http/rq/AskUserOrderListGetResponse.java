/*
 * Result of AskUserOrderListGetRequest, holding a list of AskUser entries that is null until
 * setAskUsers stores one.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AskUserOrderListGetResponse extends ResponseBase {

	private List<AskUser> AskUsers;

	public List<AskUser> getAskUsers() {
		return AskUsers;
	}

	public void setAskUsers(List<AskUser> AskUsers) {
		this.AskUsers = AskUsers;
	}

}
