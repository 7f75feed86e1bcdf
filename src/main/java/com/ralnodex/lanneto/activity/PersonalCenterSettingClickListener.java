/*
 * Opens the settings screen from the personal center when clicked.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PersonalCenterSettingClickListener implements OnClickListener {
    
    final TravelsPersonalCenterActivity activity;
    
    PersonalCenterSettingClickListener(TravelsPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, so one quick burst starts only one settings screen.
        if (!NetworkUtils.isFastDoubleClick()) {
            Intent settingIntent = new Intent(activity,TravelsSettingActivity.class);
            activity.startActivity(settingIntent);
        }
    }
}
