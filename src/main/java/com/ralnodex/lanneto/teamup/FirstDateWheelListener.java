/*
 * Each time scrolling stops, reads the owning fragment's first set of end-date wheels into a start
 * year, month and day, refreshes the day range, and builds a yyyy-MM-dd string.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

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
        // Wheel indices count from zero: year index 0 is currentYear, and month and day index 0 are
        // 1.
        owner.secondPickStartYear = owner.endYearWheel1.getCurrentItem() + owner.currentYear;
        owner.secondPickStartMonth = 1 + owner.endMonthWheel1.getCurrentItem();
        owner.secondPickStartDay = 1 + owner.endDayWheel1.getCurrentItem();
        // Called with the freshly read year and month; the day stored just above was read before
        // this call, while the string below reads the day wheel again after it.
        owner.updateSecondStartDays(owner.secondPickStartYear, owner.secondPickStartMonth);
        // Single-digit month and day get a leading zero: year index 1, month index 2 and day index
        // 10 give currentYear+1 followed by -03-11.
        owner.secondStartDate = (new StringBuilder()).append(owner.endYearWheel1.getCurrentItem() + owner.currentYear).append("-").append(1 + owner.endMonthWheel1.getCurrentItem() >= 10 ? String.valueOf(1 + owner.endMonthWheel1.getCurrentItem()) : (new StringBuilder("0")).append(1 + owner.endMonthWheel1.getCurrentItem()).toString()).append("-").append(1 + owner.endDayWheel1.getCurrentItem() >= 10 ? String.valueOf(1 + owner.endDayWheel1.getCurrentItem()) : (new StringBuilder("0")).append(1 + owner.endDayWheel1.getCurrentItem()).toString()).toString();
        // Debug log of the stored parts and the built string; nothing on the fragment is changed
        // here.
        Log.d("ShopPingDetailsFragment1", (new StringBuilder(String.valueOf(owner.secondPickStartYear))).append("\u5E74").append(owner.secondPickStartMonth).append("\u6708").append(owner.secondPickStartDay).append("\u65E5").append("*********").append(owner.secondStartDate).toString());
    }
}
