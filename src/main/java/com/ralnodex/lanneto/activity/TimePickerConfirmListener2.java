/*
 * Validates the dates picked in TimePickerPopup2 and, if they pass, writes them into the addressed
 * form control and closes the popup. The end date is checked against the activity's minimum date,
 * and in mode 2 the start date is checked against the end date. Accepted values are copied into
 * the default and saved-start fields, which the popup constructor reads back when it next opens.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.ralnodex.lanneto.utils.NetworkUtils;

class TimePickerConfirmListener2 implements View.OnClickListener {

    final TimePickerPopup2 popup;
    
    TimePickerConfirmListener2(TimePickerPopup2 popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // A tap for which isFastDoubleClick returns true does nothing at all.
        if (!NetworkUtils.isFastDoubleClick()) {
            // 选择时间时做的一些简单的逻辑判断
            if ((popup.activity).endYear == (popup.activity).minYear
                    && (popup.activity).endMonth == (popup.activity).minMonth
                    && (popup.activity).endDay < (popup.activity).minDay) {
                // The three error branches together reject any end date earlier than minYear,
                // minMonth, minDay, comparing year, then month, then day. Each shows the same
                // short toast and leaves the popup open.
                Toast.makeText((popup.activity), "日期选择错误",
                        Toast.LENGTH_SHORT).show();
            }
            // 选择时间时做的一些简单的逻辑判断
            else if ((popup.activity).endYear < (popup.activity).minYear) {
                Toast.makeText((popup.activity), "日期选择错误",
                        Toast.LENGTH_SHORT).show();
            }
            // 选择时间时做的一些简单的逻辑判断
            else if ((popup.activity).endYear == (popup.activity).minYear
                    && (popup.activity).endMonth < (popup.activity).minMonth) {
                Toast.makeText((popup.activity), "日期选择错误",
                        Toast.LENGTH_SHORT).show();
            } else {
                // The condition below is true exactly when the start date is strictly earlier than
                // the end date. Mode 2 therefore accepts only a start date on or after the end
                // date. Example: end month 5 day 10 with start month 5 day 3 fails; start day 10
                // or later passes.
                if (popup.mode == 2) {
                    // 选择时间时做的一些简单的逻辑判断
                    if ((popup.activity).startYear <= (popup.activity).endYear
                            && ((popup.activity).startYear != (popup.activity).endYear
                            || (popup.activity).startMonth <= (popup.activity).endMonth)
                            && ((popup.activity).startYear != (popup.activity).endYear
                            || (popup.activity).startMonth != (popup.activity).endMonth
                            || (popup.activity).startDay <= (popup.activity).endDay)
                            && ((popup.activity).startYear != (popup.activity).endYear
                            || (popup.activity).startMonth != (popup.activity).endMonth
                            || (popup.activity).startDay != (popup.activity).endDay)) {
                        Toast.makeText((popup.activity),
                                "日期选择错误", Toast.LENGTH_SHORT).show();
                        // Returning here skips the saving, writing and dismissal, so the user can
                        // adjust the wheels and try again.
                        return;
                    }
                    (popup.activity).savedStartYear = (popup.activity).startYear;
                    (popup.activity).savedStartMonth = (popup.activity).startMonth;
                    (popup.activity).savedStartDay = (popup.activity).startDay;

                }
                (popup.activity).defaultYear = (popup.activity).endYear;
                (popup.activity).defaultMonth = (popup.activity).endMonth;
                (popup.activity).defaultDay = (popup.activity).endDay;
                // The value comes from endTime and startTime as last set on the activity; it is
                // not rebuilt from the year, month and day fields here. Mode 1 stores endTime
                // alone. Mode 2 stores endTime, the separator, then startTime, so the earlier date
                // comes first. Any other mode only updates the defaults and dismisses.
                if (popup.mode == 1) {
                    ControlItem e = popup.activity.panelTemplate
                            .getPanelList().get(popup.panelIndex)
                            .getControlList().get(popup.controlIndex);
                    e.setInputValue((popup.activity).endTime.trim());
                    // buildControls runs after setInputValue so the rebuilt form shows the new
                    // value.
                    popup.activity.buildControls();
                } else if (popup.mode == 2) {
                    ControlItem e = popup.activity.panelTemplate
                            .getPanelList().get(popup.panelIndex)
                            .getControlList().get(popup.controlIndex);
                    e.setInputValue((popup.activity).endTime.trim()
                            + "至"
                            + (popup.activity).startTime
                                    .trim());
                    popup.activity.buildControls();
                }
                popup.dismiss();
            }
        }
    }
}
