/*
 * Gives Gson the List<String> type that onPreExecute uses to read cached destination names back.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CachedNameListType extends TypeToken<List<String>>{

	final TeamUpLoadTask5 owner;
    CachedNameListType(TeamUpLoadTask5 teamUpLoadTask5) { this.owner = teamUpLoadTask5; }
}
