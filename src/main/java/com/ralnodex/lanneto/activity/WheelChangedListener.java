/*
 * On each wheel change, stores the current item's text as the popup's selectedValue and has the
 * activity highlight that text.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

// Handle string selection
class WheelChangedListener implements OnWheelChangedListener {

    WheelChangedListener(WheelPopupWindow popup) {
        this.popup = popup;
    }

    final WheelPopupWindow popup;

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item rather than using newValue.
        String s = (String) popup.adapter.getItemText(wheel
                .getCurrentItem());
        this.popup.selectedValue = s;
        popup.activity.highlightSelectedText(s, popup.adapter);
    }
}
