/*
 * Gives Gson the List<TeamUp> type that onPreExecute uses to read cached team-ups, so it can
 * compare their count with the names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.TeamUp;

import java.util.List;

class CachedTeamUpListType2 extends TypeToken<List<TeamUp>>{

	final TeamUpLoadTask5 owner;
    CachedTeamUpListType2(TeamUpLoadTask5 teamUpLoadTask5) { this.owner = teamUpLoadTask5; }
}
