/*
 * Handles message 0, the value CountdownRunnable sends, by resetting the record screen's timer and
 * re-enabling the stop button; other message codes are ignored.
 */
package com.ralnodex.lanneto.activity;

import android.os.Handler;
import android.os.Message;
import com.ralnodex.lanneto.R;

class RecordHandler extends Handler {
    final TravelsRecordActivity activity;

    RecordHandler(TravelsRecordActivity recordActivity) {
        activity = recordActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what)
        {
            case 0:
                // When the screen was opened from the preview with an existing recording, the
                // timer shows recordSeconds. Otherwise it shows the saved length recordState,
                // which also becomes seconds for later playback.
                if (!("From_PRE_TORECORD".equals(activity.action) && activity.hasRecording)){
                    activity.timer.setSeconds(activity.recordState);
                    activity.seconds = activity.recordState;
                }else {
                    activity.timer.setSeconds(activity.recordSeconds);
                }
                activity.recordButton.setBackgroundResource(R.drawable.record_btn_normal_0307);
                activity.stopButton.setClickable(true);
                break;
        }
    }

}
