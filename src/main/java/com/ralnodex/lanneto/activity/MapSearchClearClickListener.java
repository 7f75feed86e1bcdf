/*
 * Empties the map search box on click.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MapSearchClearClickListener implements OnClickListener{

	final TravelsMapSearchActivity activity;

	MapSearchClearClickListener(TravelsMapSearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
	}

}
