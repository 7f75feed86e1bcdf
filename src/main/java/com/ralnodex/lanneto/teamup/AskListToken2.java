/*
 * Gson type token for List<Ask>; onPreExecute decodes cached ReMenJson posts with it.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class AskListToken2 extends TypeToken<List<Ask>> {
	final AskLoadTask2 task;

	AskListToken2(AskLoadTask2 task) {
		this.task = task;
	}
}
