/*
 * Gson type token for List<Ask>, used by LoadAsksTask2.onPreExecute to parse the cached ask JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class AskListToken4 extends TypeToken<List<Ask>>
{
	final LoadAsksTask2 outer;

	AskListToken4(LoadAsksTask2 outer)
	{
		super();
		this.outer = outer;
	}
}
