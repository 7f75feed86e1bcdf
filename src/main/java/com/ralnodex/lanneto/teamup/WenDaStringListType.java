/*
 * Gson type token for List<String>, holding the AskLoadTask5 that creates it.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WenDaStringListType extends TypeToken<List<String>> {
    final AskLoadTask5 owner;

    WenDaStringListType(AskLoadTask5 arg2) {
        super();
        this.owner = arg2;
    }
}
