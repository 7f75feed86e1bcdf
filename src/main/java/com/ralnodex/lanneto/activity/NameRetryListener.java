/*
 * Gives the name-settings screen's retry view a click handler that forwards to NetworkUtils with
 * the activity. It keeps no other state.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Retry handler; every click hands the activity to NetworkUtils.openNetworkSettings.
 */
class NameRetryListener implements View.OnClickListener {

    final ShoppingVipPersonalSettingsNameActivity activity;

    NameRetryListener(ShoppingVipPersonalSettingsNameActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openNetworkSettings(activity);
    }
}
