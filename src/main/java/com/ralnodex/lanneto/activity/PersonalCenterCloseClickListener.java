/*
 * Closes the personal center screen on click, ignoring taps that come too soon after the previous
 * one.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PersonalCenterCloseClickListener implements OnClickListener {
    
    final TravelsPersonalCenterActivity activity;
    
    PersonalCenterCloseClickListener(TravelsPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fast second tap skips finish, so it is not called twice in a row.
        if (!NetworkUtils.isFastDoubleClick()) {
            activity.finish();
        }
    }
}
