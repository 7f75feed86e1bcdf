/*
 * Clears the search box hint while the box has focus and restores it when focus leaves, keeping it
 * in the view's tag meanwhile and mirroring it into activity.region.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class LocationSearchHintFocusListener implements OnFocusChangeListener {
    final TravelsLoctionSearchActivity activity;

    LocationSearchHintFocusListener(TravelsLoctionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.region = activity.searchInput.getHint().toString();
            activity.searchInput.setTag(activity.region);
            activity.searchInput.setHint("");
        } else {
            // The tag is set only in the focus branch, so this needs a focus gain before any focus
            // loss.
            activity.region = activity.searchInput.getTag().toString();
            activity.searchInput.setHint(activity.region);
        }
    }
}
