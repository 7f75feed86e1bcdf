/*
 * Gson type token for List<String>; loadAsks decodes cached ReMenMDDJson destination names with
 * it.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CachedStringListToken extends TypeToken<List<String>> {
	final AskLoadTask2 task;

	CachedStringListToken(AskLoadTask2 task) {
		this.task = task;
	}
}
