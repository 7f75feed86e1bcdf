/*
 * Reacts to each change of the district wheel in the region picker: when the hosting activity has
 * districts loaded, it stores the wheel's current district text on that activity and refreshes the
 * tab style through updateTabStyle.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class ShoppingWheelChangeListener implements OnWheelChangedListener {
    final RegionPickerPopup activity;

    ShoppingWheelChangeListener(RegionPickerPopup regionPickerPopup) {
        this.activity = regionPickerPopup;
    }

    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A null or empty districtList means the wheel has no entry to read.
        if (this.activity.activity.districtList != null && this.activity.activity.districtList.size() != 0) {
            String district = (String) this.activity.districtAdapter.getItemText(wheel.getCurrentItem());
            this.activity.activity.district = district;
            this.activity.activity.updateTabStyle(district, this.activity.districtAdapter);
        }
    }
}
