/*
 * Carries whether posting a question succeeded, as a Boolean over ResponseBase; it is null if
 * never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 发布问题
 */

public class AskAddResponse extends ResponseBase{
	/**
	 * 添加状态：Boolean
	 */
	private Boolean AskAddStatus;


	public Boolean getAskAddStatus() {
		return AskAddStatus;
	}

	public void setAskAddStatus(Boolean AskAddStatus) {
		this.AskAddStatus = AskAddStatus;
	}

	}
