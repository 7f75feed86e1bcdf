/*
 * Gson type token for List<Ask>; WenDaLoadTask uses it to read cached ask JSON in loadAsks.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class WenDaAskListFromJsonType extends TypeToken<List<Ask>> {
    final WenDaLoadTask owner;

    WenDaAskListFromJsonType(WenDaLoadTask arg2) {
        super();
        this.owner = arg2;
    }
}
