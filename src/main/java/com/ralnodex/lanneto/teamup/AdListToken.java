/*
 * Captures the generic type List of Ad so Gson can turn cached JSON back into ad objects.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ad;

import java.util.List;

class AdListToken extends TypeToken<List<Ad>> {
    final HomeDataLoader owner;

    AdListToken(HomeDataLoader owner) {
        this.owner = owner;
    }
}
