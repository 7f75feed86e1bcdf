/*
 * Response for the user action statistics call, holding the returned UserStat, which stays null
 * until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UserActionStatGetResponse extends ResponseBase {
	private UserStat UserStat;

	public UserStat getUserStat() {
		return UserStat;
	}

	public void setUserStat(UserStat userStat) {
		UserStat = userStat;
	}
	
	

}
