/*
 * Carries favStatus as a Boolean, so callers see null, not false, when it was never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumTopicalFavAddResponse extends ResponseBase{


	/**
	 * 收藏狀態
	 */
	private Boolean favStatus;
	
	public Boolean getFavStatus() {
		return favStatus;
	}

	public void setFavStatus(Boolean favStatus) {
		this.favStatus = favStatus;
	}

	
};
