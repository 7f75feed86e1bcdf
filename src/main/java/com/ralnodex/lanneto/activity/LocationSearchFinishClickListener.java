/*
 * Closes the location search screen on click without setting a result, unless
 * NetworkUtils.isFastDoubleClick flags the click as a fast repeat.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class LocationSearchFinishClickListener implements OnClickListener{

	final TravelsLoctionSearchActivity activity;

	LocationSearchFinishClickListener(TravelsLoctionSearchActivity activity){
		this.activity = activity;
	}
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            activity.finish();
        }
    }
}
