/*
 * When the district wheel stops scrolling, re-applies the tab style for its current district
 * through the hosting activity's updateTabStyle; unlike the change listener it does not store the
 * district.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class ShoppingWheelScrollListener implements OnWheelScrollListener {
    final RegionPickerPopup activity;

    ShoppingWheelScrollListener(RegionPickerPopup regionPickerPopup) {
        this.activity = regionPickerPopup;
    }

    public void onScrollingStarted(WheelView wheel) {
    }

    public void onScrollingFinished(WheelView wheel) {
        // Skipped when districtList is null or empty, since the adapter then has no text for the
        // current item.
        if (this.activity.activity.districtList != null && this.activity.activity.districtList.size() != 0) {
            String district = (String) this.activity.districtAdapter.getItemText(wheel.getCurrentItem());
            this.activity.activity.updateTabStyle(district, this.activity.districtAdapter);
        }
    }
}
