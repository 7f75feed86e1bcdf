package com.ralnodex.lanneto.teamup;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

/**
 * Writes the end-date fields on the owner each time scrolling settles on an end-date wheel.
 */
class SecondDateWheelListener implements TimeWheelListener
{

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
        // Wheel indices count from zero: year index 0 is baseYear, and month and day index 0 are
        // 1.
        owner.endYear = owner.endYearWheel.getCurrentItem() + owner.baseYear;
        owner.endMonth = 1 + owner.endMonthWheel.getCurrentItem();
        owner.endDay = 1 + owner.endDayWheel.getCurrentItem();
        // Runs after the year and month are read, so the day wheel is rebuilt for that year and
        // month.
        owner.updateEndDayWheel2(owner.endYear, owner.endMonth);
        // Builds a zero-padded year-month-day string from the wheels. A day index of 4 gives "05",
        // and an index of 20 gives "21".
        owner.endDate = (new StringBuilder()).append(owner.endYearWheel.getCurrentItem() + owner.baseYear).append("-").append(1 + owner.endMonthWheel.getCurrentItem() >= 10 ? String.valueOf(1 + owner.endMonthWheel.getCurrentItem()) : (new StringBuilder("0")).append(1 + owner.endMonthWheel.getCurrentItem()).toString()).append("-").append(1 + owner.endDayWheel.getCurrentItem() >= 10 ? String.valueOf(1 + owner.endDayWheel.getCurrentItem()) : (new StringBuilder("0")).append(1 + owner.endDayWheel.getCurrentItem()).toString()).toString();
        Log.d("ShopPingDetailsFragment1", (new StringBuilder("\u4E8C\u53F7\u65F6\u95F4\u9009\u62E9\u5668:****")).append(owner.endYear).append("\u5E74").append(owner.endMonth).append("\u6708").append(owner.endDay).append("\u65E5").append("*********").append(owner.endDate).toString());
    }
}
