/*
 * Gson TypeToken giving List<String>; the constructor argument is ignored.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CommentRefreshListener extends TypeToken<List<String>> {
	CommentRefreshListener(CommentSendListener listener) {
	}
}
