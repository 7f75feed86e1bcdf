/*
 * Carries the result of accepting a reply as a Boolean on top of ResponseBase; it stays null if
 * never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 采纳回复
 */

public class AskAcceptSetResponse extends ResponseBase{
	/**
	 * 采纳状态：Boolean
	 */
	private Boolean AcceptStatus;


	public Boolean getAcceptStatus() {
		return AcceptStatus;
	}

	public void setAcceptStatus(Boolean AcceptStatus) {
		this.AcceptStatus = AcceptStatus;
	}

	}
