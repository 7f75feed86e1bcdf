/*
 * Gives Gson the List<TeamUp> type used to restore the cached newest team-ups on the first page.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.TeamUp;

import java.util.List;

class TeamUpListType extends TypeToken<List<TeamUp>>{

final TeamUpLoadTask5 owner;
TeamUpListType(TeamUpLoadTask5 teamUpLoadTask5) {this.owner = teamUpLoadTask5;}
	
}
