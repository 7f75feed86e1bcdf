/*
 * Extends ResponseBase with the list of ForumUserLeval entries, which stays null until
 * setForumUserLevals is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ForumUserLevalsListGetResponse extends ResponseBase {
	private List<ForumUserLeval> ForumUserLevals;
	public List<ForumUserLeval> getForumUserLevals() {
		return this.ForumUserLevals;
	}
	public void setForumUserLevals(List<ForumUserLeval> ForumUserLevals) {
		this.ForumUserLevals = ForumUserLevals;
	}
}
