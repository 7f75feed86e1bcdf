/*
 * Carries whether the reply was added, as a Boolean over ResponseBase; it is null if never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 增加回复
 */

public class AskReplyAddResponse extends ResponseBase{
	/**
	 * 回复状态：Boolean
	 */
	private Boolean ReplyStatus;


	public Boolean getReplyStatus() {
		return ReplyStatus;
	}

	public void setReplyStatus(Boolean ReplyStatus) {
		this.ReplyStatus = ReplyStatus;
	}

	}
