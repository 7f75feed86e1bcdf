/*
 * Gson TypeToken whose getType() gives List<Ask>; the constructor ignores its argument.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class CommentDataHandler extends TypeToken<List<Ask>> {
	CommentDataHandler(CommentSendListener listener) {
	}
}
