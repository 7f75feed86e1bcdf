/*
 * Supplies Gson with the List<String> type for reading the cached destination-name JSON back in
 * TeamUpLoadTask2.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CachedDestinationNameListToken extends TypeToken<List<String>> {
    final TeamUpLoadTask2 owner;

    CachedDestinationNameListToken(TeamUpLoadTask2 task) {
	super();
	owner = task;
    }
}
