/*
 * Gson type token for List<TeamUp>, letting TeamUpLoadTask rebuild the page-1 post list from
 * cached JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.TeamUp;

import java.util.List;

class CachedTeamUpListType extends TypeToken<List<TeamUp>> {

    CachedTeamUpListType(TeamUpLoadTask teamuploadtask) {
        outerTask = teamuploadtask;
    }

    final TeamUpLoadTask outerTask;
}
