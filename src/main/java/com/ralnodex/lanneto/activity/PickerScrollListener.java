/*
 * Wheel change listener that, on every item change, stores the wheel's current name in the
 * activity's tradeLabel and passes it to highlightMatchingLabel.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class PickerScrollListener implements OnWheelChangedListener {

    final ExpressPickerPopup picker;

    PickerScrollListener(ExpressPickerPopup picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView arg0, int arg1, int arg2) {
        // The text comes from the wheel's current item, not from the two int arguments.
        String text = (String) picker.adapter.getItemText(arg0
                .getCurrentItem());
        picker.activity.tradeLabel = text;
        picker.activity.highlightMatchingLabel(text, picker.adapter);
    }

}
