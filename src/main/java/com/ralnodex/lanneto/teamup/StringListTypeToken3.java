/*
 * Supplies Gson with the generic List<String> type used to decode the cached destination names.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken3 extends TypeToken<List<String>> {

	final AskLoadTask5 outer;
	
	StringListTypeToken3(AskLoadTask5 outer){
		super();
		this.outer = outer;
	}
}
