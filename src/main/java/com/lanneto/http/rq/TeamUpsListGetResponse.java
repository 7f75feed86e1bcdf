/*
 * Holds the list of TeamUp items from a list query, null until setTeamUps stores one.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TeamUpsListGetResponse extends ResponseBase {
	private List<TeamUp> TeamUps;
	public List<TeamUp> getTeamUps(){
		return TeamUps;
	}
	public void setTeamUps(List<TeamUp> teamUps){
		this.TeamUps = teamUps;
	}
}
