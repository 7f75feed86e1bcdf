/*
 * Scroll listener that passes the settled item's name to the activity's highlightMatchingLabel
 * once the wheel stops. Unlike PickerScrollListener, it leaves tradeLabel untouched, and it
 * ignores the start of scrolling.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class PickerScrollingListener2 implements OnWheelScrollListener {

    final ExpressPickerPopup picker;

    PickerScrollingListener2(ExpressPickerPopup picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String text = (String) picker.adapter.getItemText(wheel
                .getCurrentItem());
        picker.activity.highlightMatchingLabel(text, picker.adapter);
    }

}
