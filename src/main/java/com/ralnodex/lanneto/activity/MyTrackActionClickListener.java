/*
 * Opens the device's network settings from the my-track screen when its action view is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Passes the click straight to NetworkUtils.openNetworkSettings, with no fast-double-click check.
 */
class MyTrackActionClickListener implements OnClickListener {
    
    /**
     * Used only as the context handed to openNetworkSettings.
     */
    final TravelsMyTrackActivity activity;
    
    MyTrackActionClickListener(TravelsMyTrackActivity activity
            ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openNetworkSettings(activity);
    }
}
