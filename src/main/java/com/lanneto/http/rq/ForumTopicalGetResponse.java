/*
 * Wraps one ForumTopical on top of ResponseBase; getForumTopical returns null until
 * setForumTopical runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumTopicalGetResponse extends ResponseBase{

	
	private ForumTopical ForumTopical;

	public ForumTopical getForumTopical() {
		return ForumTopical;
	}

	public void setForumTopical(ForumTopical forumTopical) {
		ForumTopical = forumTopical;
	}

	
};
