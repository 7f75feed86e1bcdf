/*
 * Handles the confirm button of the cart date popup for the second rental period. It checks the
 * start and end picked on the popup's wheels against today's date held by the fragment. When both
 * pass, it shows the range, builds the lease summary strings and copies the picks into the saved
 * fields and preferences. It then starts a ProductDetailsTask and closes the popup. If either
 * check fails, it clears the activity's lease properties, shows a toast and leaves the popup open.
 * All state lives in the ShopPingDetailsFragment reached through the popup.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.AppPreferences;

/**
 * 购物车日期弹出框确定按钮事件监听。
 */
class CartDateConfirmListener implements View.OnClickListener {
    /**
     * Every field this listener reads and writes is reached through this popup's fragment;
     * DatePickerPopup sets it when it wires its confirm button.
     */
    final DatePickerPopup popup;

    CartDateConfirmListener(DatePickerPopup datePickerPopup) {
        this.popup = datePickerPopup;
    }

    @Override
    public void onClick(View v) {


        //如果开始日期比今天早，弹出toast
        if (popup.fragment.secondPickStartYear == popup.fragment.currentYear && popup.fragment.secondPickStartMonth == popup.fragment.currentMonth && popup.fragment.secondPickStartDay < popup.fragment.currentDay) {
            popup.fragment.activity.setLeaseProps(null);
            Toast.makeText(popup.fragment.getActivity(), "日期选择错误", Toast.LENGTH_SHORT).show();
        } else if (popup.fragment.secondPickStartYear < popup.fragment.currentYear) {
            popup.fragment.activity.setLeaseProps(null);

            Toast.makeText(popup.fragment.getActivity(), "日期选择错误", Toast.LENGTH_SHORT).show();
        } else if (popup.fragment.secondPickStartYear == popup.fragment.currentYear && popup.fragment.secondPickStartMonth < popup.fragment.currentMonth) {
            popup.fragment.activity.setLeaseProps(null);
            Toast.makeText(popup.fragment.getActivity(), "日期选择错误", Toast.LENGTH_SHORT).show();
        } else {
            // The end is compared with the start from year down to day, and an end equal to the
            // start is accepted as a one-day range. For example, start month 5 day 10 with end
            // month 5 day 9 in the same year reaches the final else.
            if (popup.fragment.secondPickEndYear > popup.fragment.secondPickStartYear) {

                popup.fragment.secondLeaseTermView.setText(popup.fragment.secondStartDate + "  至  " + popup.fragment.secondEndDate);
            } else if (popup.fragment.secondPickEndYear == popup.fragment.secondPickStartYear && popup.fragment.secondPickEndMonth > popup.fragment.secondPickStartMonth) {
                popup.fragment.secondLeaseTermView.setText(popup.fragment.secondStartDate + "  至  " + popup.fragment.secondEndDate);
            } else if (popup.fragment.secondPickEndYear == popup.fragment.secondPickStartYear && popup.fragment.secondPickEndMonth == popup.fragment.secondPickStartMonth && popup.fragment.secondPickEndDay > popup.fragment.secondPickStartDay) {
                popup.fragment.secondLeaseTermView.setText(popup.fragment.secondStartDate + "  至  " + popup.fragment.secondEndDate);
            } else if (popup.fragment.secondPickEndYear == popup.fragment.secondPickStartYear && popup.fragment.secondPickEndMonth == popup.fragment.secondPickStartMonth && popup.fragment.secondPickEndDay == popup.fragment.secondPickStartDay) {
                popup.fragment.secondLeaseTermView.setText(popup.fragment.secondStartDate + "  至  " + popup.fragment.secondEndDate);
            } else {
                popup.fragment.activity.setLeaseProps(null);
                Toast.makeText(popup.fragment.getActivity(), "日期选择错误", Toast.LENGTH_SHORT).show();
                // Returning here skips every write below, so the earlier saved dates and summaries
                // stay as they were and the popup stays open.
                return;
            }
            String leaseTerm = popup.fragment.secondStartDate + "," + popup.fragment.secondEndDate;
            // The summary has the form id:name:startDate,endDate, built from the date strings that
            // DatePickerPopup prepared.
            popup.fragment.secondLeaseSummary = popup.fragment.secondPropId + ":" + popup.fragment.secondPropName + ":" + leaseTerm;
            Log.d("ShopPingDetailsFragment1", "添加购物车要的租凭属性mLlHd2ZhuQiOnClick22" + popup.fragment.secondLeaseSummary);
            // The activity's lease properties change only when a first-period summary already
            // exists; the two summaries are joined with a semicolon, first before second.
            if (popup.fragment.firstLeaseSummary != null) {
                popup.fragment.activity.setLeaseProps(popup.fragment.firstLeaseSummary + ";" + popup.fragment.secondLeaseSummary);
            }
            popup.fragment.selectedPropsSummary = popup.fragment.firstLeaseSummary + ";" + popup.fragment.secondLeaseSummary;
            popup.fragment.activity.setLeaseState("isOK");
            // DatePickerPopup reads these saved fields to put the wheels back on this range the
            // next time it is built.
            popup.fragment.secondSavedStartYear = popup.fragment.secondPickStartYear;
            popup.fragment.secondSavedStartMonth = popup.fragment.secondPickStartMonth;
            popup.fragment.secondSavedStartDay = popup.fragment.secondPickStartDay;
            popup.fragment.secondSavedEndYear = popup.fragment.secondPickEndYear;
            popup.fragment.secondSavedEndMonth = popup.fragment.secondPickEndMonth;
            popup.fragment.secondSavedEndDay = popup.fragment.secondPickEndDay;
            // Keys ending in 2 belong to this second period, and DateConfirmListener writes the
            // same keys ending in 1. Time2 stores the moment of confirmation as epoch milliseconds
            // in string form.
            AppPreferences.putInt(popup.fragment.getActivity(), "Start_Year2", popup.fragment.secondPickStartYear);
            AppPreferences.putInt(popup.fragment.getActivity(), "Start_Month2", popup.fragment.secondPickStartMonth);
            AppPreferences.putInt(popup.fragment.getActivity(), "Start_Day2", popup.fragment.secondPickStartDay);
            AppPreferences.putInt(popup.fragment.getActivity(), "End_Year2", popup.fragment.secondPickEndYear);
            AppPreferences.putInt(popup.fragment.getActivity(), "End_Month2", popup.fragment.secondPickEndMonth);
            AppPreferences.putInt(popup.fragment.getActivity(), "End_Day2", popup.fragment.secondPickEndDay);
            long currentTime = System.currentTimeMillis();
            AppPreferences.putString(popup.fragment.getActivity(), "Time2", String.valueOf(currentTime));
            // The task starts before dismiss, and dismiss then runs PopupDismissListener, which
            // restores the window brightness.
            new ProductDetailsTask(popup.fragment).execute();
            popup.dismiss();
        }


    }
}
