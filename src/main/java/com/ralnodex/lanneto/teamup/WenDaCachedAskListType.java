/*
 * Gson type token for List<Ask>; WenDaLoadTask's onPreExecute uses it to count cached asks.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class WenDaCachedAskListType extends TypeToken<List<Ask>> {
    final WenDaLoadTask owner;

    WenDaCachedAskListType(WenDaLoadTask arg2) {
        super();
        this.owner = arg2;
    }
}
