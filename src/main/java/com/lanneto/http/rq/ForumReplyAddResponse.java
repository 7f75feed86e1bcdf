package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumReplyAddResponse extends ResponseBase{

	
	/**
	 * Boxed Boolean: null until set, and unboxing a null throws NullPointerException.
	 */
	private Boolean ReplyAddStatus;

	public Boolean getReplyAddStatus() {
		return ReplyAddStatus;
	}

	public void setReplyAddStatus(Boolean replyAddStatus) {
		ReplyAddStatus = replyAddStatus;
	}

	
};
