/*
 * Gson type token for List<AskType>, used by AskFilterFragment to parse the cached ask-type JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.AskType;

import java.util.List;

class AskTypeListToken extends TypeToken<List<AskType>>
{
	final AskFilterFragment outer;

	AskTypeListToken(AskFilterFragment outer)
	{
		super();
		this.outer = outer;
	}
}
