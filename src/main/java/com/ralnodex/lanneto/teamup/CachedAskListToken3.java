/*
 * Gson type token for List<Ask>, used by LoadAsksTask2.loadAsks when it reads the first page from
 * the cache.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class CachedAskListToken3 extends TypeToken<List<Ask>>
{

	final LoadAsksTask2 outer;

	CachedAskListToken3(LoadAsksTask2 outer)
	{
		super();
		this.outer = outer;
	}
}
