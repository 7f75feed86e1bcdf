/*
 * Each time scrolling stops, reads the owning fragment's second set of end-date wheels into end
 * year, month and day fields, refreshes the day range, and builds a yyyy-MM-dd string.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

class SecondDateWheelListener implements TimeWheelListener
{

    /**
     * The fragment whose endYearWheel2, endMonthWheel2 and endDayWheel2 are read and whose second
     * end-date fields are written.
     */
    final ShopPingDetailsFragment owner;

    SecondDateWheelListener(ShopPingDetailsFragment shopPingDetailsFragment)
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
        owner.secondPickEndYear = owner.endYearWheel2.getCurrentItem() + owner.currentYear;
        owner.secondPickEndMonth = 1 + owner.endMonthWheel2.getCurrentItem();
        owner.secondPickEndDay = 1 + owner.endDayWheel2.getCurrentItem();
        // Called with the freshly read year and month; the day stored just above was read before
        // this call, while the string below reads the day wheel again after it.
        owner.updateSecondEndDays(owner.secondPickEndYear, owner.secondPickEndMonth);
        // Single-digit month and day get a leading zero: year index 0, month index 0 and day index
        // 4 give currentYear followed by -01-05.
        owner.secondEndDate = (new StringBuilder()).append(owner.endYearWheel2.getCurrentItem() + owner.currentYear).append("-").append(1 + owner.endMonthWheel2.getCurrentItem() >= 10 ? String.valueOf(1 + owner.endMonthWheel2.getCurrentItem()) : (new StringBuilder("0")).append(1 + owner.endMonthWheel2.getCurrentItem()).toString()).append("-").append(1 + owner.endDayWheel2.getCurrentItem() >= 10 ? String.valueOf(1 + owner.endDayWheel2.getCurrentItem()) : (new StringBuilder("0")).append(1 + owner.endDayWheel2.getCurrentItem()).toString()).toString();
        // Debug log of the stored parts and the built string; nothing on the fragment is changed
        // here.
        Log.d("ShopPingDetailsFragment1", (new StringBuilder("\u4E8C\u53F7\u65F6\u95F4\u9009\u62E9\u5668:****")).append(owner.secondPickEndYear).append("\u5E74").append(owner.secondPickEndMonth).append("\u6708").append(owner.secondPickEndDay).append("\u65E5").append("*********").append(owner.secondEndDate).toString());
    }
}
