/*
 * Keeps a reference to the stay list screen so that a click on the view it is set on can hand that
 * screen to the network-settings helper as context. The listener holds no other state.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Hands the click to NetworkUtils.openNetworkSettings with this activity.
 */
class StayClickListener implements View.OnClickListener {

    final PackTravelsStayActivity activity;

    StayClickListener(final PackTravelsStayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        NetworkUtils.openNetworkSettings(activity);
    }

}
