/*
 * Reply to the set-reads call, where SetStatus is a Boolean object and so reads null when never
 * set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UserMessageSetReadsResponse extends ResponseBase {

	private Boolean SetStatus;

	public Boolean getSetStatus() {
		return this.SetStatus;
	}

	public void setSetStatus(Boolean SetStatus) {
		this.SetStatus = SetStatus;
	}
}
