/*
 * Reply holder for the browsers-add call that adds one nullable Boolean status to ResponseBase;
 * unboxing it while unset throws NullPointerException.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TopicalBrowsersAddResponse extends ResponseBase{
	/**
	 * API.BBS.TopicalBrowsersAdd
	 * 添加帖子浏览员
	 */
	private Boolean BorwsersAddStatus;
	public Boolean getBorwsersAddStatus() {
		return BorwsersAddStatus;
	}
	public void setBorwsersAddStatus(Boolean BorwsersAddStatus) {
		this.BorwsersAddStatus = BorwsersAddStatus;
	}
}
