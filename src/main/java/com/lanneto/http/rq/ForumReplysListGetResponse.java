/*
 * Carries a list of ForumReply entries on top of ResponseBase; the getter returns the stored list
 * itself, which is null until setForumReplys runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ForumReplysListGetResponse extends ResponseBase{

	
	private List<ForumReply> ForumReplys;

	public List<ForumReply> getForumReplys() {
		return ForumReplys;
	}

	public void setForumReplys(List<ForumReply> forumReplys) {
		ForumReplys = forumReplys;
	}

	
};
