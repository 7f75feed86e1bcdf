/*
 * Supplies Gson with the List<String> type used when onPreExecute reads the cached destination
 * names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DestinationNameListToken extends TypeToken<List<String>> {
    final TeamUpLoadTask2 owner;

    DestinationNameListToken(TeamUpLoadTask2 task) {
	super();
	owner = task;
    }
}
