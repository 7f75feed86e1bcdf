/*
 * Response adding one nullable Boolean vote result to ResponseBase's fields; it stays null until
 * its setter runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class DestinationVoteAddResponse extends ResponseBase {

	/**
	 * 添加投票结果类型：Boolean必有：是说明：
	 */
	private Boolean VoteAddStatus;

	public Boolean getVoteAddStatus() {
		return VoteAddStatus;
	}

	public void setVoteAddStatus(Boolean voteAddStatus) {
		VoteAddStatus = voteAddStatus;
	}
	
}
