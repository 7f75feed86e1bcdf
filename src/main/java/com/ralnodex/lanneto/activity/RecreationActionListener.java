/*
 * Click listener for the recreation screen that passes its activity to NetworkUtils.goBack on any
 * click, whichever view fired it.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class RecreationActionListener implements View.OnClickListener {
    final PackTravelsRecreationActivity activity;

    RecreationActionListener(PackTravelsRecreationActivity packTravelsRecreationActivity) {
        this.activity = packTravelsRecreationActivity;
    }
    @Override
    public void onClick(View v) {
        NetworkUtils.goBack(activity);
    }

}
