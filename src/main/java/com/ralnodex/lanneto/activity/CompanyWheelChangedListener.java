/*
 * Follows the wheel as its selection changes. It reads the current item's text from the popup's
 * adapter, stores it as the activity's defaultExpressName and asks the activity to restyle labels.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CompanyWheelChangedListener implements OnWheelChangedListener {

    final CompanyPickerPopup popup;

    CompanyWheelChangedListener(CompanyPickerPopup p) {
        popup = p;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) popup.adapter.getItemText(wheel.getCurrentItem());
        // Only the activity field changes here; the logistics button text is set later, by confirm
        // or by an outside tap.
        popup.activity.defaultExpressName = currentText;
        popup.activity.updateTabSizes(currentText, popup.adapter);
    }
}
