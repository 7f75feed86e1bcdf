/*
 * Gson type token for List<Ask>, holding the AskLoadTask5 that creates it.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class WenDaAskListType extends TypeToken<List<Ask>> {
    final AskLoadTask5 owner;

    WenDaAskListType(AskLoadTask5 arg2) {
        super();
        this.owner = arg2;
    }
}
