/*
 * Gson type token for List<String>; TeamUpLoadTask uses it to count cached names before loading.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HotMddNamesType extends TypeToken<List<String>> {

    HotMddNamesType(TeamUpLoadTask teamuploadtask) {
        outerTask = teamuploadtask;
    }

    final TeamUpLoadTask outerTask;
}
