/*
 * Reply to the user-get call, wrapping one User that stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UserGetResponse extends ResponseBase {
	private User User;

	public User getUser() {
		return User;
	}

	public void setUser(User user) {
		User = user;
	}
	
	
}
