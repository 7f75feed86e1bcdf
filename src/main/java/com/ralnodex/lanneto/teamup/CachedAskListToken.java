/*
 * Gson type token for List<Ask>, used when loadAsks reads cached ReMenJson posts.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class CachedAskListToken extends TypeToken<List<Ask>> {
	final AskLoadTask2 task;

	CachedAskListToken(AskLoadTask2 task) {
		this.task = task;
	}
}
