/*
 * Empties the location search box on click, which leaves the hint, kept by the focus listener, as
 * it is.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

class LocationSearchClearClickListener implements OnClickListener {
    final TravelsLoctionSearchActivity activity;

    LocationSearchClearClickListener(TravelsLoctionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
