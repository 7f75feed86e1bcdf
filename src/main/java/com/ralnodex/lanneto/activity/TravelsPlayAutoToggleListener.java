/*
 * Play/pause button for the slideshow. It flips activity.active, swaps the button icon, and posts
 * autoPlayTask with no delay so TravelsPlayRunnable reacts at once: it advances when active, and
 * when paused it holds the current page and releases its player. Fast repeat clicks are ignored.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class TravelsPlayAutoToggleListener implements View.OnClickListener {
    final TravelsPlayActivity activity;

    TravelsPlayAutoToggleListener(TravelsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (activity.active) {
                activity.prevButton.setImageResource(R.drawable.icon_play);
                activity.active = false;
                activity.handler.postDelayed(activity.autoPlayTask,0);
            } else {
                activity.prevButton.setImageResource(R.drawable.b_travels_play_btn_pause);
                activity.active = true;
                activity.handler.postDelayed(activity.autoPlayTask,0);
            }
        }
    }
}
