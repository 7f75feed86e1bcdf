package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Passes the tap to NetworkUtils.openNetworkSettings with this activity, without a double-click guard.
 */
class TravelsPreviewActionClickListener implements View.OnClickListener {
    final TravelsPreviewActivity activity;

    TravelsPreviewActionClickListener(TravelsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openNetworkSettings(activity);
    }
}
