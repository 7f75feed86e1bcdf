package com.ralnodex.lanneto.teamup;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

/**
 * Writes the start-date fields on the owner each time scrolling settles on a start-date wheel.
 */
class FirstDateWheelListener implements TimeWheelListener
{
    final ShopPingDetailsFragment owner;

    FirstDateWheelListener(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
    }

    @Override
    public void onScrollingStarted(TimeWheelView timewheelview)
    {
    }

    @Override
    public void onScrollingFinished(TimeWheelView timewheelview)
    {
        // Wheel indices count from zero: year index 0 is baseYear, and month and day index 0 are
        // 1.
        owner.startYear = owner.startYearWheel.getCurrentItem() + owner.baseYear;
        owner.startMonth = 1 + owner.startMonthWheel.getCurrentItem();
        owner.startDay = 1 + owner.startDayWheel.getCurrentItem();
        // Runs after the year and month are read, so the day wheel is rebuilt for that year and
        // month.
        owner.updateStartDayWheel1(owner.startYear, owner.startMonth);
        // Builds a zero-padded year-month-day string from the wheels. A month index of 8 gives
        // "09", and an index of 10 gives "11".
        owner.startDate = (new StringBuilder()).append(owner.startYearWheel.getCurrentItem() + owner.baseYear).append("-").append(1 + owner.startMonthWheel.getCurrentItem() >= 10 ? String.valueOf(1 + owner.startMonthWheel.getCurrentItem()) : (new StringBuilder("0")).append(1 + owner.startMonthWheel.getCurrentItem()).toString()).append("-").append(1 + owner.startDayWheel.getCurrentItem() >= 10 ? String.valueOf(1 + owner.startDayWheel.getCurrentItem()) : (new StringBuilder("0")).append(1 + owner.startDayWheel.getCurrentItem()).toString()).toString();
        Log.d("ShopPingDetailsFragment1", (new StringBuilder(String.valueOf(owner.startYear))).append("\u5E74").append(owner.startMonth).append("\u6708").append(owner.startDay).append("\u65E5").append("*********").append(owner.startDate).toString());
    }
}
