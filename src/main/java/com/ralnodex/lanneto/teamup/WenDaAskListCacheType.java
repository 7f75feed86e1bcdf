/*
 * Gson type token for List<Ask>, so JSON reads back as typed asks; holds its creating
 * AskLoadTask5.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class WenDaAskListCacheType extends TypeToken<List<Ask>> {
    final AskLoadTask5 owner;

    WenDaAskListCacheType(AskLoadTask5 arg2) {
        super();
        this.owner = arg2;
    }
}
