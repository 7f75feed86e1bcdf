/*
 * Gson type token for List<String>; onPreExecute decodes ReMenMDDJson with it.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
	final AskLoadTask2 task;

	StringListToken(AskLoadTask2 task) {
		this.task = task;
	}
}
