/*
 * Gson type token for List<String>; loadAsks uses it to read cached destination names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WenDaPicListType extends TypeToken<List<String>> {
    final WenDaLoadTask owner;

    WenDaPicListType(WenDaLoadTask arg2) {
        super();
        this.owner = arg2;
    }
}
