/*
 * Confirms a WheelPopupWindow choice: it writes selectedValue into the addressed ControlItem,
 * rebuilds the activity's controls and closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.ralnodex.lanneto.utils.NetworkUtils;

class WheelConfirmClickListener implements View.OnClickListener {
    final WheelPopupWindow popup;

    WheelConfirmClickListener(WheelPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // A tap for which isFastDoubleClick returns true is ignored, and the popup stays open.
        if (!NetworkUtils.isFastDoubleClick()) {
            // A null or empty selection skips the write and the rebuild, but the popup is still
            // dismissed.
            if ((popup).selectedValue != null && !(popup).selectedValue.isEmpty()) {
                ControlItem e = popup.activity.panelTemplate
                        .getPanelList().get((popup).panelIndex)
                        .getControlList().get((popup).controlIndex);
                e.setInputValue((popup).selectedValue);
                popup.activity.buildControls();
            }
            (popup).dismiss();
        }
    }
}
