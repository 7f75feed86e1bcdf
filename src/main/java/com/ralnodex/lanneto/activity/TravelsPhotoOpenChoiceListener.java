/*
 * On a tap that NetworkUtils does not report as a fast repeat, opens
 * TravelsPhotoChoiceFileActivity and finishes the photo screen, so the choice screen replaces it
 * instead of stacking on top.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class TravelsPhotoOpenChoiceListener implements View.OnClickListener {
    final TravelsPhotoActivity activity;

    TravelsPhotoOpenChoiceListener(TravelsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            Intent intent = new Intent(activity, TravelsPhotoChoiceFileActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
