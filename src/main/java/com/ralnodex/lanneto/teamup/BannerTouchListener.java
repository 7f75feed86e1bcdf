/*
 * Pauses the banner auto-scroll while a finger is on JinnangFragment's banner pager, and restarts
 * it with a fresh 5-second delay on release or cancel.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class BannerTouchListener implements View.OnTouchListener {
    final JinnangFragment fragment;

    BannerTouchListener(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {

        switch (arg1.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pause only happens when the network is available, while up and cancel
                // restart the scroll either way.
                if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) fragment.bannerScroll.stop();
                break;
            case MotionEvent.ACTION_UP:
                fragment.bannerScroll.start();
                break;
            case MotionEvent.ACTION_CANCEL:
                fragment.bannerScroll.start();
                break;
            default:
                break;
        }
        // Returning false leaves the event to the pager, so swiping still works.
        return false;
    }

}
