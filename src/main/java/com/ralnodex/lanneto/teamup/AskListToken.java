/*
 * Captures the generic type List of Ask so Gson can rebuild the cached question list.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class AskListToken extends TypeToken<List<Ask>> {
    final HomeDataLoader owner;

    AskListToken(HomeDataLoader owner) {
        this.owner = owner;
    }
}
