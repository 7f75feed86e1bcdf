/*
 * Pauses bannerController2 on finger down, but only with network available, and resumes it on
 * finger up or cancel. Because onTouch returns false on each path, the pager beneath still
 * receives the whole gesture.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class FourthBannerTouchListener implements View.OnTouchListener {

    final ShoppingHomeActivity activity;

    FourthBannerTouchListener(ShoppingHomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean connected = NetworkUtils
                        .isNetworkAvailable(activity
                                .getApplicationContext());
                // If the network is unavailable, false is returned immediately and no pause
                // happens. ACTION_UP still resumes the controller afterwards.
                if (connected) {
                    this.activity.bannerController2.pause();
                } else
                    return connected;
                break;
            // ACTION_UP deliberately reaches the ACTION_CANCEL resume below, having no break.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                this.activity.bannerController2.resume();
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }
        return false;
    }
}
