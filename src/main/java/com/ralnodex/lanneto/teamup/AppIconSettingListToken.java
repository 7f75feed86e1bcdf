/*
 * Captures the generic type List of AppIconSetting, letting Gson rebuild the cached navigation
 * icon list from stored JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.AppIconSetting;

import java.util.List;

class AppIconSettingListToken extends TypeToken<List<AppIconSetting>> {
    final HomeDataLoader owner;

    AppIconSettingListToken(HomeDataLoader owner) {
        this.owner = owner;
    }
}
