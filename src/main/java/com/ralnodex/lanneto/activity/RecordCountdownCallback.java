/*
 * Switches the record screen's mode and button states on countdown events. At the end, the record
 * button becomes clickable again in mode 2. At the start, the saved length is loaded, the playback
 * offset is reset to 0, the mode becomes 3, the stop button is locked, and a CountdownRunnable is
 * posted for one second later.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CountdownCallback;
import com.ralnodex.lanneto.utils.AppPreferences;

class RecordCountdownCallback implements CountdownCallback {
    final TravelsRecordActivity activity;

    RecordCountdownCallback(TravelsRecordActivity recordActivity) {
        activity = recordActivity;
    }

    @Override
    public void onCountdownEnd() {
        activity.recordButton.setClickable(true);
        activity.recordButton.setBackgroundResource(R.drawable.record_btn_normal_0307);
        activity.recordMode = 2;
        activity.stopButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountdownStart() {
        // Reads the length that RecordTouchListener stores under time after the first take.
        activity.recordState = AppPreferences.getInt(activity,"time");

        activity.recordOffset = 0;
        activity.recordMode = 3;
        activity.stopButton.setClickable(false);

        activity.touchHandler.postDelayed(new CountdownRunnable(this), 1000);
    }

}
