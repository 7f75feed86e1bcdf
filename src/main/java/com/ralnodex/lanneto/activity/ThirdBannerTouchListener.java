/*
 * Pauses bannerController1 on ACTION_DOWN and resumes it on ACTION_UP or ACTION_CANCEL. It pauses
 * without any network check and always returns false, leaving the gesture to the view beneath.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

class ThirdBannerTouchListener implements View.OnTouchListener {

    final ShoppingHomeActivity activity;

    ThirdBannerTouchListener(ShoppingHomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.bannerController1.pause();
                break;
            // Falls through to the shared resume call.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                this.activity.bannerController1.resume();
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }
        return false;
    }
}
