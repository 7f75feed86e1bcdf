/*
 * Opens the device's network settings from the personal center screen when its action view is
 * clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Passes the click straight to NetworkUtils.openNetworkSettings, with no fast-double-click check.
 */
class PersonalCenterActionClickListener implements OnClickListener {
    
    /**
     * Used only as the context handed to openNetworkSettings.
     */
    final TravelsPersonalCenterActivity activity;
    
    PersonalCenterActionClickListener(TravelsPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openNetworkSettings(activity);
    }
}
