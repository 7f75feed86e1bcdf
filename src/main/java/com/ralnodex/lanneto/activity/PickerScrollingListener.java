/*
 * Once scrolling stops, restyles the tabs through updateTabStyles using the wheel's current item.
 * Scroll start is ignored, and unlike PickerChangedListener this leaves orderId unchanged.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class PickerScrollingListener implements OnWheelScrollListener {
    final TiePickerPopup popup;

    PickerScrollingListener(TiePickerPopup tiePickerPopup) {
        this.popup = tiePickerPopup;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // getItemText returns a String here, so the cast holds.
        String str = (String) this.popup.adapter.getItemText(wheel.getCurrentItem());
        this.popup.activity.updateTabStyles(str, this.popup.adapter);
    }
}
