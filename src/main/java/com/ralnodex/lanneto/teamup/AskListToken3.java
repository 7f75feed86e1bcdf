package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<Ask> available to Gson at runtime.
 */
class AskListToken3 extends TypeToken<List<Ask>> {
	final AskLoadTask4 task;

	AskListToken3(AskLoadTask4 task) {
		this.task=task;
	}
}
