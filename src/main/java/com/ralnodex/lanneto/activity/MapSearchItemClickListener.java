/*
 * Runs a new point search for the tapped suggestion, clearing firstLocate and centerPoint first so
 * that searchPois starts from the keyword alone.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MapSearchItemClickListener implements OnItemClickListener{

	final TravelsMapSearchActivity activity;

	MapSearchItemClickListener(TravelsMapSearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.firstLocate = false;
		activity.centerPoint = null;
		activity.keyword = activity.historyList.get(position);
		activity.searchPois();
	}

}
