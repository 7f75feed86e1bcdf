/*
 * Closes the slideshow screen on tap, ignoring taps that NetworkUtils.isFastDoubleClick reports as
 * a quick repeat.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class TravelsPlayCloseClickListener implements View.OnClickListener {
    final TravelsPlayActivity activity;

    TravelsPlayCloseClickListener(TravelsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            activity.finish();
        }
    }
}
