/*
 * Refreshes label sizes through updateTabSizes once a wheel scroll ends, using the item that ended
 * up current. Unlike the change listener, it does not store the name.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CompanyWheelScrollListener implements OnWheelScrollListener {

    final CompanyPickerPopup popup;

    CompanyWheelScrollListener(CompanyPickerPopup p) {
        popup = p;
    }

    /**
     * Nothing is needed when a scroll begins.
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = (String) popup.adapter.getItemText(wheel.getCurrentItem());
        popup.activity.updateTabSizes(currentText, popup.adapter);
    }

}
