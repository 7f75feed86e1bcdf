package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<String> available to Gson at runtime.
 */
class CachedNameListToken extends TypeToken<List<String>> {
	final AskLoadTask4 task;

	CachedNameListToken(AskLoadTask4 task) {
		this.task=task;
	}
}
