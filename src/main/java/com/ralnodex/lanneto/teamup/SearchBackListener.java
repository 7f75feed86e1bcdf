/*
 * Captures the List<Ask> type so Gson can rebuild the cached asks for onPreExecute's count check.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class SearchBackListener extends TypeToken<List<Ask>> {
	final AskLoadTask3 owner;

	SearchBackListener(AskLoadTask3 searchItemClickListener) {
		owner = searchItemClickListener;
	}

}
