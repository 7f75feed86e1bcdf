/*
 * Carries whether the follow-up was added, as a Boolean over ResponseBase; it is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 追问
 */

public class AskAppendAddResponse extends ResponseBase{
	/**
	 * 追问状态：Boolean
	 */
	private Boolean AppendStatus;


	public Boolean getAppendStatus() {
		return AppendStatus;
	}

	public void setAppendStatus(Boolean AppendStatus) {
		this.AppendStatus = AppendStatus;
	}

	}
