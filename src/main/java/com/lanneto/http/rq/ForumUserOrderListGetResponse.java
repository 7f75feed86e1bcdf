/*
 * Extends ResponseBase with the list of ForumUser entries, which stays null until setForumUsers is
 * called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ForumUserOrderListGetResponse extends ResponseBase {
	private List<ForumUser> ForumUsers;
	public List<ForumUser> getForumUsers() {
		return this.ForumUsers;
	}
	public void setForumUsers(List<ForumUser> ForumUsers) {
		this.ForumUsers = ForumUsers;
	}
}
