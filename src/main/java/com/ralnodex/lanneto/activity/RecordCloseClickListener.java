package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Close button of the record screen; closing goes through NetworkUtils.goBack.
 */
class RecordCloseClickListener implements View.OnClickListener {
    final TravelsRecordActivity activity;

    RecordCloseClickListener(TravelsRecordActivity recordActivity) {
        activity = recordActivity;
    }

    public void onClick(View v) {
        NetworkUtils.goBack(activity);
    }

}
