/*
 * Click listener for the guide screen: any click, whatever the view, passes the guide activity to
 * NetworkUtils.goBack.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class GuideActionListener implements View.OnClickListener {

    final PackTravelsGuideActivity activity;

    GuideActionListener(PackTravelsGuideActivity packTravelsGuideActivity) {
        this.activity = packTravelsGuideActivity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.goBack(activity);
    }
}
