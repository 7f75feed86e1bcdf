/*
 * Supplies Gson with the List<TeamUp> type used when onPreExecute reads the cached team-ups to
 * compare list lengths.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.TeamUp;

import java.util.List;

class TeamUpListToken extends TypeToken<List<TeamUp>> {
    final TeamUpLoadTask2 owner;

    TeamUpListToken(TeamUpLoadTask2 task) {
	super();
	owner = task;
    }
}
