/*
 * On every tap, opens the system network settings from MainActivity through NetworkUtils, with no
 * fast-double-click check.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openNetworkSettings(this.activity);
    }
}
