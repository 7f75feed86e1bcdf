/*
 * Reply holder for the shared-add call; it carries one Boolean SharedStatus, null until set, on
 * top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TopicalSharedAddResponse extends ResponseBase{
	/**
	 * API.BBS.TopicalSharedAdd
	 * 添加帖子分享
	 */
	private Boolean SharedStatus;
	public Boolean getSharedStatus() {
		return SharedStatus;
	}
	public void setSharedStatus(Boolean SharedStatus) {
		this.SharedStatus = SharedStatus;
	}	
}
