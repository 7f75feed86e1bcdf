/*
 * Asks the map service for input tips on every text change, for the trimmed text within
 * activity.city. Each change makes a new Inputtips and a listener bound to this watcher, so the
 * newest reply fills the suggestions. Only onTextChanged does any work.
 */
package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;

class MapSearchTextWatcher implements TextWatcher {
    final TravelsMapSearchActivity activity;

    MapSearchTextWatcher(TravelsMapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString().trim();
        Inputtips inputTips = new Inputtips(activity,
                new MapSearchTipsListener(this));

        try {
            inputTips.requestInputtips(newText, activity.city);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}
