/*
 * Gson type token for List<String>; the subclass keeps the element type available at runtime for
 * deserialization.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken2 extends TypeToken<List<String>> {
	final CommentSendListener owner;
	
	StringListTypeToken2(CommentSendListener owner) {
		this.owner = owner;
	}

}
