/*
 * Gson TypeToken giving List<Ask>, used to parse the cached Ask list.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class CommentItemAdapter extends TypeToken<List<Ask>> {
	CommentItemAdapter(CommentSendListener listener) {
	}
}
