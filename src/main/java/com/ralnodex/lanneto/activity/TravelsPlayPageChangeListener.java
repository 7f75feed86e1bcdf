/*
 * Refreshes the slideshow caption whenever a page is selected. It stores the index as
 * activity.currentIndex so autoplay continues from there. It then writes the day and position
 * counter, the feeling text, the spot name and the formatted shoot time of that slide.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;

import java.util.Date;

class TravelsPlayPageChangeListener implements ViewPager.OnPageChangeListener {
    final TravelsPlayActivity activity;

    TravelsPlayPageChangeListener(TravelsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        activity.currentIndex = index;
        int totalCount = activity.travelPres.size();
        int currentDay = activity.travelPres.get(index).getDaysIndex();
        // For the third of ten slides, on day 2, this reads 第2天3/10; the shown position is 1-based
        // while index is 0-based.
        String preIndexString = "第" + currentDay + "天" + (index + 1) + "/" + totalCount;
        activity.timeView.setText(preIndexString);

        String titleString = activity.travelPres.get(index).getFeelingDesc();
        activity.titleView.setText(titleString);

        String soundRecordingUrl = activity.travelPres.get(index).getSoundRecordingUrl();

        String placeIdString = activity.travelPres.get(index).getSpotName();
        activity.dateView.setText(placeIdString);

        Date dateStampDate = activity.travelPres.get(index).getShootTime();
        activity.countView.setText(activity.dateFormat.format(dateStampDate));
    }
}
