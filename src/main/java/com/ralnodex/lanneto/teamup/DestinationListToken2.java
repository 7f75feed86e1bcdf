/*
 * Gson type token for List<Destination>, used by AskFilterFragment to parse the cached destination
 * JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Destination;

import java.util.List;

class DestinationListToken2 extends TypeToken<List<Destination>>
{
	final AskFilterFragment outer;

	DestinationListToken2(AskFilterFragment outer)
	{
		super();
		this.outer = outer;
	}
}
