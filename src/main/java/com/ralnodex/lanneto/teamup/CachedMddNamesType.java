/*
 * Gson type token for List<String>, used by TeamUpLoadTask to parse cached destination names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CachedMddNamesType extends TypeToken<List<String>> {

    CachedMddNamesType(TeamUpLoadTask teamuploadtask) {
        outerTask = teamuploadtask;
    }

    final TeamUpLoadTask outerTask;
}
