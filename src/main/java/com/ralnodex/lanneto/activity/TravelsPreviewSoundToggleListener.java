/*
 * Toggles activity.loaded on each tap that is not a fast repeat, switching the menu button between
 * its show and hide icons. TravelsPreviewScrollListener plays clips only while loaded is true.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class TravelsPreviewSoundToggleListener implements View.OnClickListener {
    final TravelsPreviewActivity activity;

    TravelsPreviewSoundToggleListener(TravelsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (activity.loaded) {
                activity.menuButton.setBackgroundResource(R.drawable.icon_show_menu);
                activity.loaded = false;
            } else {
                activity.menuButton.setBackgroundResource(R.drawable.icon_hide_menu);
                activity.loaded = true;
            }
        }
    }
}
