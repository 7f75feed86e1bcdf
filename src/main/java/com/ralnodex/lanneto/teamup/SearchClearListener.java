/*
 * Captures List<String> so Gson can rebuild the cached destination names in onPreExecute.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchClearListener extends TypeToken<List<String>> {
	final AskLoadTask3 owner;

	SearchClearListener(AskLoadTask3 searchItemClickListener) {
		owner = searchItemClickListener;
	}

}
