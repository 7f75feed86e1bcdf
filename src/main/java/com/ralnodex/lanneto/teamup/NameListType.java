/*
 * Gives Gson the List<String> type that loadTeamUps uses to restore cached destination names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NameListType extends TypeToken<List<String>>{

	final TeamUpLoadTask5 owner;
	NameListType(TeamUpLoadTask5 teamUpLoadTask5) {this.owner = teamUpLoadTask5;}
}
