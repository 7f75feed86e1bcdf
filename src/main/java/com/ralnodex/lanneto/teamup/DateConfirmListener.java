/*
 * Handles the confirm button of the TimePickerPopup for the first rental period. It applies the
 * same checks as the cart listener: the start may not be before today, and the end may not be
 * before the start. On success it shows the range, sets the first-period summary and the combined
 * lease properties, and stores the picks in saved fields and preferences. It then starts a
 * ProductDetailsTask and dismisses the popup. On failure it clears the activity's lease properties
 * and shows a toast.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.AppPreferences;

/**
 * 选择日期弹出框确认按钮事件监听。
 */
class DateConfirmListener implements View.OnClickListener {
    /**
     * The fragment behind this popup holds every pick, saved and summary field used below.
     */
    final TimePickerPopup popup;

    DateConfirmListener(TimePickerPopup timePickerPopup) {
        this.popup = timePickerPopup;
    }

    @Override
    public void onClick(View v) {


        // These three branches reject a start before today: an earlier day in the current month,
        // an earlier year, or an earlier month in the current year.
        if (popup.fragment.firstPickStartYear == popup.fragment.currentYear && popup.fragment.firstPickStartMonth == popup.fragment.currentMonth && popup.fragment.firstPickStartDay < popup.fragment.currentDay) {
            popup.fragment.activity.setLeaseProps(null);
            Toast.makeText(popup.fragment.getActivity(), "日期选择错误", Toast.LENGTH_SHORT).show();
        } else if (popup.fragment.firstPickStartYear < popup.fragment.currentYear) {
            popup.fragment.activity.setLeaseProps(null);
            Toast.makeText(popup.fragment.getActivity(), "日期选择错误", Toast.LENGTH_SHORT).show();
        } else if (popup.fragment.firstPickStartYear == popup.fragment.currentYear && popup.fragment.firstPickStartMonth < popup.fragment.currentMonth) {
            popup.fragment.activity.setLeaseProps(null);
            Toast.makeText(popup.fragment.getActivity(), "日期选择错误", Toast.LENGTH_SHORT).show();
        } else {
            // The end is checked field by field against the start, and an equal end and start pass
            // as a one-day range. An end before the start drops to the final else.
            if (popup.fragment.firstPickEndYear > popup.fragment.firstPickStartYear) {
                popup.fragment.firstLeaseTermView.setText(popup.fragment.firstStartDate + "  至  " + popup.fragment.firstEndDate);
            } else if (popup.fragment.firstPickEndYear == popup.fragment.firstPickStartYear && popup.fragment.firstPickEndMonth > popup.fragment.firstPickStartMonth) {
                popup.fragment.firstLeaseTermView.setText(popup.fragment.firstStartDate + "  至  " + popup.fragment.firstEndDate);
            } else if (popup.fragment.firstPickEndYear == popup.fragment.firstPickStartYear && popup.fragment.firstPickEndMonth == popup.fragment.firstPickStartMonth && popup.fragment.firstPickEndDay > popup.fragment.firstPickStartDay) {
                popup.fragment.firstLeaseTermView.setText(popup.fragment.firstStartDate + "  至  " + popup.fragment.firstEndDate);
            } else if (popup.fragment.firstPickEndYear == popup.fragment.firstPickStartYear && popup.fragment.firstPickEndMonth == popup.fragment.firstPickStartMonth && popup.fragment.firstPickEndDay == popup.fragment.firstPickStartDay) {
                popup.fragment.firstLeaseTermView.setText(popup.fragment.firstStartDate + "  至  " + popup.fragment.firstEndDate);
            } else {
                popup.fragment.activity.setLeaseProps(null);
                Toast.makeText(popup.fragment.getActivity(), "日期选择错误", Toast.LENGTH_SHORT).show();
                // The early return leaves the saved fields, the preferences and the summary
                // untouched.
                return;
            }
            Log.d("ShopPingDetailsFragment1", "点击完成的回调:" + "TimeStart:" + popup.fragment.firstStartDate + "*****" + "TimeEnd:" + popup.fragment.firstEndDate);
            //点击完成后返回一个summary
            String leaseTerm = popup.fragment.firstStartDate + "," + popup.fragment.firstEndDate;
            // The summary has the form id:name:startDate,endDate and is written on the fragment,
            // where the cart listener reads it.
            popup.fragment.firstLeaseSummary = popup.fragment.firstPropId + ":" + popup.fragment.firstPropName + ":" + leaseTerm;
            // Unlike the cart listener, this one always gives the activity a value. It sends both
            // summaries joined by a semicolon when the second exists, otherwise the first alone,
            // and selectedPropsSummary gets the same value.
            if (popup.fragment.secondLeaseSummary != null) {
                popup.fragment.activity.setLeaseProps(popup.fragment.firstLeaseSummary + ";" + popup.fragment.secondLeaseSummary);
                popup.fragment.selectedPropsSummary = popup.fragment.firstLeaseSummary + ";" + popup.fragment.secondLeaseSummary;
            } else {
                popup.fragment.activity.setLeaseProps(popup.fragment.firstLeaseSummary);
                popup.fragment.selectedPropsSummary = popup.fragment.firstLeaseSummary;
            }

            // This listener writes the saved fields only after both checks have passed.
            popup.fragment.firstSavedStartYear = popup.fragment.firstPickStartYear;
            popup.fragment.firstSavedStartMonth = popup.fragment.firstPickStartMonth;
            popup.fragment.firstSavedStartDay = popup.fragment.firstPickStartDay;
            popup.fragment.firstSavedEndYear = popup.fragment.firstPickEndYear;
            popup.fragment.firstSavedEndMonth = popup.fragment.firstPickEndMonth;
            popup.fragment.firstSavedEndDay = popup.fragment.firstPickEndDay;

            // Keys ending in 1 hold this first period. Time1 records when it was confirmed, as
            // epoch milliseconds in a string.
            AppPreferences.putInt(popup.fragment.getActivity(), "Start_Year1", popup.fragment.firstPickStartYear);
            AppPreferences.putInt(popup.fragment.getActivity(), "Start_Month1", popup.fragment.firstPickStartMonth);
            AppPreferences.putInt(popup.fragment.getActivity(), "Start_Day1", popup.fragment.firstPickStartDay);
            AppPreferences.putInt(popup.fragment.getActivity(), "End_Year1", popup.fragment.firstPickEndYear);
            AppPreferences.putInt(popup.fragment.getActivity(), "End_Month1", popup.fragment.firstPickEndMonth);
            AppPreferences.putInt(popup.fragment.getActivity(), "End_Day1", popup.fragment.firstPickEndDay);
            long currentTime = System.currentTimeMillis();
            AppPreferences.putString(popup.fragment.getActivity(), "Time1", String.valueOf(currentTime));

            // The task is started first, then dismiss runs the popup's dismiss listener.
            new ProductDetailsTask(popup.fragment).execute();
            popup.dismiss();
        }


    }
}
