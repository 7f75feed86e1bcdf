/*
 * Gson type token for List<TeamUp>, used before a load to count cached posts against cached names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.TeamUp;

import java.util.List;

class HotTeamUpListType extends TypeToken<List<TeamUp>> {

    HotTeamUpListType(TeamUpLoadTask teamuploadtask) {
        outerTask = teamuploadtask;
    }

    final TeamUpLoadTask outerTask;
}
