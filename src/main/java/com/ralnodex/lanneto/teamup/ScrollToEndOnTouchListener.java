/*
 * On every touch of the quantity field, posts a ScrollToEndRunnable 100 ms later to scroll the
 * popup to its bottom, and returns false so the field still handles the touch itself.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class ScrollToEndOnTouchListener implements View.OnTouchListener {
    final SkuPopupClickListener host;

    ScrollToEndOnTouchListener(SkuPopupClickListener host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Handler handler = new Handler();
        handler.postDelayed(new ScrollToEndRunnable(ScrollToEndOnTouchListener.this), 100);
        return false;
    }
}
