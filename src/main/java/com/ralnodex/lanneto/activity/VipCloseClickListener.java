package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Close button of the VIP centre; closing goes through NetworkUtils.goBack.
 */
class VipCloseClickListener implements View.OnClickListener {
    final VIPCenterActivity activity;

    VipCloseClickListener(VIPCenterActivity centerActivity) {
        activity = centerActivity;
    }

    public void onClick(View v) {
        NetworkUtils.goBack(activity);
    }

}
