/*
 * Confirm button handler for ExpressPickerPopup. It copies the activity's tradeLabel onto the
 * submit button, where ReturnSubmitListener later reads it as the chosen express name, and then
 * dismisses the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PickerConfirmListener implements OnClickListener {

    final ExpressPickerPopup picker;

    PickerConfirmListener(ExpressPickerPopup picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View arg0) {
        if (NetworkUtils.isFastDoubleClick()) return;
        // A null or empty label leaves the button text unchanged, but the popup still closes.
        if (null != picker.activity.tradeLabel
                && !picker.activity.tradeLabel.isEmpty()) {
            picker.activity.submitButton
                    .setText(picker.activity.tradeLabel);
        }
        picker.dismiss();
    }

}
