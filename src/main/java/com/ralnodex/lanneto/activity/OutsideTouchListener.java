/*
 * Cancels the company picker when a finger lifts above the wheel area. It puts the last confirmed
 * selectExpressHint back on the logistics button, resets defaultExpressName to that name when a
 * company was confirmed, and dismisses the popup.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

class OutsideTouchListener implements View.OnTouchListener {

    final CompanyPickerPopup popup;

    OutsideTouchListener(CompanyPickerPopup p) {
        popup = p;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The wheel layout's top, in the content view's coordinates, marks where the picker
        // begins; event.getY() uses the same coordinates.
        int height = popup.contentView.findViewById(R.id.wheel_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                // While the placeholder hint is still set, nothing has been confirmed. The button
                // keeps the placeholder colour, and defaultExpressName keeps the wheel's last
                // value.
                if (popup.activity.selectExpressHint.equals("选择快递公司")) {
                    popup.activity.logisticsButton.setTextColor(popup.activity.getResources().getColor(R.color.select_background));
                } else {
                    popup.activity.logisticsButton.setTextColor(Color.BLACK);
                    popup.activity.defaultExpressName = popup.activity.selectExpressHint;
                }
                popup.activity.logisticsButton.setText(popup.activity.selectExpressHint);
                popup.dismiss();
            }
        }
        // Returning true consumes every event this view receives, whether or not it dismissed the
        // popup.
        return true;
    }
}
