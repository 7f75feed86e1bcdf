/*
 * Holds the TeamupReply list from a comment-list call; it is null until setTeamUpReplys stores a
 * list.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TeamUpCommentsListGetResponse extends ResponseBase {
	private List<TeamupReply> TeamUpReplys;
	public List<TeamupReply> getTeamUpReplys(){
		return TeamUpReplys;
	}
	public void setTeamUpReplys(List<TeamupReply> teamUpReplys){
		this.TeamUpReplys = teamUpReplys;
	}
}
