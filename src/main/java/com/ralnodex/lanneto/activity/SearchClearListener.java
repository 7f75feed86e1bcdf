/*
 * Empties the search box of PackTravelsSearchActivity when the view it is attached to is clicked,
 * leaving any other search state untouched.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class SearchClearListener implements View.OnClickListener {

    final PackTravelsSearchActivity activity;

    SearchClearListener(final PackTravelsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.searchEdit.setText("");
    }

}
