/*
 * Captures List<String> so Gson can rebuild the cached destination names in doInBackground.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchLoadTask extends TypeToken<List<String>> {
	final AskLoadTask3 owner;

	SearchLoadTask(AskLoadTask3 searchItemClickListener) {
		owner = searchItemClickListener;
	}

}
