/*
 * Re-highlights the wheel's current string when scrolling stops. It leaves selectedValue alone;
 * WheelChangedListener keeps that value up to date.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class WheelScrollListener implements OnWheelScrollListener {

    WheelScrollListener(WheelPopupWindow popup) {
        this.popup = popup;
    }

    final WheelPopupWindow popup;

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The text comes from the wheel's final current item, looked up through the popup's
        // adapter.
        String s = (String) popup.adapter.getItemText(wheel
                .getCurrentItem());
        popup.activity.highlightSelectedText(s, popup.adapter);
    }
}
