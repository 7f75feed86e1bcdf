/*
 * Captures the generic type List of Destination so Gson can rebuild the cached destination search
 * results from JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Destination;

import java.util.List;

class DestinationListToken extends TypeToken<List<Destination>> {
    final HomeDataLoader owner;

    DestinationListToken(HomeDataLoader owner) {
        this.owner = owner;
    }
}
