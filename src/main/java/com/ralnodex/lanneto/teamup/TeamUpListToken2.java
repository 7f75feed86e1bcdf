/*
 * Captures List of TeamUp so Gson can rebuild the cached team-up list from JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.TeamUp;

import java.util.List;

class TeamUpListToken2 extends TypeToken<List<TeamUp>> {
    final HomeDataLoader owner;

    TeamUpListToken2(HomeDataLoader owner) {
        this.owner = owner;
    }
}
