/*
 * On every change of the tie picker wheel, reads the current item's text from the popup's adapter,
 * stores it as the activity's orderId and restyles the tabs through updateTabStyles.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class PickerChangedListener implements OnWheelChangedListener {
    final TiePickerPopup popup;

    PickerChangedListener(TiePickerPopup tiePickerPopup) {
        this.popup = tiePickerPopup;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String str = (String) this.popup.adapter.getItemText(wheel.getCurrentItem());
        this.popup.activity.orderId = str;
        this.popup.activity.updateTabStyles(str, this.popup.adapter);
    }
}
