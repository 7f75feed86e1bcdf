/*
 * Opens the details screen for the tapped hotel row. The tap is recorded first as an analytics
 * event. The recreation name, the destination's English name and the hotel's ID as text are then
 * passed as extras.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class StayItemClickListener implements AdapterView.OnItemClickListener {

    final PackTravelsStayActivity activity;

    StayItemClickListener(final PackTravelsStayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent,
                            final View view,
                            final int position,
                            final long id) {
        MobclickAgent.onEvent(activity, "HotelViewControllerDetails");
        // Repeated taps that isFastDoubleClick reports as fast start no screen.
        boolean isQuicklyClick = NetworkUtils.isFastDoubleClick();
        // The analytics event is still recorded for a rejected tap, because it is sent before this
        // check.
        if (!isQuicklyClick) {
            Intent intent = new Intent();
            intent.setClass(activity, PackTravelsStayDetailsActivity.class);
            intent.putExtra("stay_name", activity.recreationName);
            intent.putExtra("packDestinationEngName", activity.destinationEngName);
            // The list position is shifted down by one: position 1 maps to hotels index 0, and
            // position 0 would ask for index -1.
            intent.putExtra("stay_id", String.valueOf(activity.hotels.get(position - 1).getID()));
            activity.startActivity(intent);
        }
    }

}
