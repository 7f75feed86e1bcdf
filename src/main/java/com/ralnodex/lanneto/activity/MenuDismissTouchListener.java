/*
 * Dismisses the region picker popup when a touch is released above the top of its content view;
 * every touch is consumed by returning true.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

class MenuDismissTouchListener implements View.OnTouchListener {
    final RegionPickerPopup menu;

    MenuDismissTouchListener(RegionPickerPopup regionPickerPopup) {
        this.menu = regionPickerPopup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        int height = this.menu.contentView.findViewById(R.id.content).getTop();
        int y = (int) event.getY();
        // A release at y 100 with the content top at 300 dismisses; a release at or below the top
        // does not.
        if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
            this.menu.dismiss();
        }
        return true;
    }
}
