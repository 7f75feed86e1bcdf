package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Opens the network settings from the refund service screen via NetworkUtils.
 */
class HelpClickListener implements View.OnClickListener {
    final ShopPingVIPServiceActivity activity;

    HelpClickListener(final ShopPingVIPServiceActivity serviceActivity) {
        this.activity = serviceActivity;
    }

    @Override
    public void onClick(View arg0) {
        NetworkUtils.openNetworkSettings(this.activity);
    }
}
