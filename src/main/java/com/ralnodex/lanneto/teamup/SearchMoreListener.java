/*
 * Captures the List<Ask> type so Gson can rebuild a cached first page in doInBackground.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class SearchMoreListener extends TypeToken<List<Ask>> {
	final AskLoadTask3 owner;

	SearchMoreListener(AskLoadTask3 searchItemClickListener) {
		owner = searchItemClickListener;
	}

}
