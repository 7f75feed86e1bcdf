/*
 * Gives the service-details screen a click handler that needs no state of its own; every press
 * makes the same single call.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * A click only calls NetworkUtils.openNetworkSettings with the service-details activity.
 */
class ServiceDetailsClickListener implements View.OnClickListener {

    final ShoppingVipServiceDetailsActivity activity;

    ServiceDetailsClickListener(ShoppingVipServiceDetailsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openNetworkSettings(activity);
    }
}
