/*
 * Extends ResponseBase with the list of ForumTopical items; the list is null until
 * setForumTopicals is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ForumTopicalsListGetResponse extends ResponseBase {
	private List<ForumTopical> ForumTopicals;
	public List<ForumTopical> getForumTopicals() {
		return this.ForumTopicals;
	}
	public void setForumTopicals(List<ForumTopical> ForumTopicals) {
		this.ForumTopicals = ForumTopicals;
	}
}
