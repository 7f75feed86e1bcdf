/*
 * Holds the User list from a user lookup reply on top of ResponseBase, and it stays null until
 * set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class UsersGetResponse extends ResponseBase {

	 private List<User> Users;

	public List<User> getUsers() {
		return this.Users;
	}

	public void setUsers(List<User> Users) {
		this.Users = Users;
	}
}
