/*
 * Handles the done tap on the photo choice screen. It empties the shared selected-image list,
 * opens ReleaseTravelsActivity, and finishes the choice screen so going back does not return to
 * it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.data.BitmapLoader;

class ChoiceDoneClickListener implements View.OnClickListener {
    final TravelsPhotoChoiceFileActivity activity;

    ChoiceDoneClickListener(TravelsPhotoChoiceFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BitmapLoader.selectedImages.clear();
        Intent intent = new Intent();
        intent.setClass(activity.self,ReleaseTravelsActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
