package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class HomeClickListener implements View.OnClickListener {

    final ShoppingHomeActivity activity;

    HomeClickListener(ShoppingHomeActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // Every tap, whatever the view, asks NetworkUtils to open the network settings.
        NetworkUtils.openNetworkSettings(activity);
    }
}
