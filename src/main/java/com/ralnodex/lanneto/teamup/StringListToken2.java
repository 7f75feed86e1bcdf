/*
 * Gson type token for List<String>, used by LoadAsksTask2.onPreExecute to count the cached
 * destination names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken2 extends TypeToken<List<String>>
{
	final LoadAsksTask2 outer;

	StringListToken2(LoadAsksTask2 outer)
	{
		super();
		this.outer = outer;
	}
}
