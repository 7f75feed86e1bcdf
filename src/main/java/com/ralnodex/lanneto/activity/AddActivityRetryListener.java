/*
 * Click listener for TravelsAddActivity that only hides the soft keyboard for the activity it
 * holds, whichever view was clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class AddActivityRetryListener implements View.OnClickListener {
	final TravelsAddActivity context;

	AddActivityRetryListener(TravelsAddActivity travelsAddActivity) {
		context = travelsAddActivity;
	}

	@Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(context);
    }
}
