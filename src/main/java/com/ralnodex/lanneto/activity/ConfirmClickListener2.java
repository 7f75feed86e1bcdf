/*
 * Commits the wheel choice: it copies defaultExpressName into selectExpressHint, shows that name
 * in black on the logistics button and closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {

    final CompanyPickerPopup popup;

    ConfirmClickListener2(CompanyPickerPopup p) {
        popup = p;
    }

    @Override
    public void onClick(View v) {
        // OutsideTouchListener restores selectExpressHint when the picker is cancelled, so
        // confirming also makes this name the fallback.
        popup.activity.selectExpressHint = popup.activity.defaultExpressName;
        popup.activity.logisticsButton.setText(popup.activity.selectExpressHint);
        popup.activity.logisticsButton.setTextColor(Color.BLACK);
        popup.dismiss();
    }
}
