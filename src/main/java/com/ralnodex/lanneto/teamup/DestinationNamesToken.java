/*
 * Captures List of String so Gson can rebuild the cached destination names matched to team-ups.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DestinationNamesToken extends TypeToken<List<String>> {
    final HomeDataLoader owner;

    DestinationNamesToken(HomeDataLoader owner) {
        this.owner = owner;
    }
}
