/*
 * Subclassing Gson's TypeToken keeps the List<AppIconSetting> type argument available at runtime,
 * so JSON can be parsed straight into that list.
 */
package com.ralnodex.lanneto.activity;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.AppIconSetting;

import java.util.List;

class AppIconListTypeToken extends TypeToken<List<AppIconSetting>> {
	final AppIconsLoadTask owner;
	
	AppIconListTypeToken(AppIconsLoadTask owner)
	{
		super();
		this.owner = owner;
	}
}
