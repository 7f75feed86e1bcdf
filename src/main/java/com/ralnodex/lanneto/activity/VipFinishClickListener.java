/*
 * Closes the VIP centre screen when its button is tapped, ignoring taps that
 * NetworkUtils.isFastDoubleClick flags as a quick repeat.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class VipFinishClickListener implements View.OnClickListener {
    final VIPCenterActivity activity;

    VipFinishClickListener(VIPCenterActivity centerActivity) {
        activity = centerActivity;
    }

    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()){
            activity.finish();
        }
    }

}
