/*
 * Gson type token for List<String>; onPreExecute uses it to count cached destination names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WenDaDestinationListType extends TypeToken<List<String>> {
    final WenDaLoadTask owner;

    WenDaDestinationListType(WenDaLoadTask arg2) {
        super();
        this.owner = arg2;
    }
}
