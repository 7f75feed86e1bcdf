/*
 * Hides the soft keyboard for the location search screen on each click of the bound view, with no
 * double-click check.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class LocationSearchHideKeyboardClick implements OnClickListener {

    final TravelsLoctionSearchActivity activity;

    LocationSearchHideKeyboardClick(TravelsLoctionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(activity);
    }
}
