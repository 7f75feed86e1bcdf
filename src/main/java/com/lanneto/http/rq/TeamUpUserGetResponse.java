/*
 * Holds the single TeamUpUser returned by a user lookup, null until setTeamUpUser runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TeamUpUserGetResponse extends ResponseBase {
	private TeamUpUser TeamUpUser;
	public TeamUpUser getTeamUpUser(){
		return TeamUpUser;
	}
	public void setTeamUpUser(TeamUpUser teamUpUser){
		this.TeamUpUser = teamUpUser;
	}
}
