/*
 * A tap anywhere on the map hides the info window of the last selected marker, if any;
 * selectedMarker itself is kept.
 */
package com.ralnodex.lanneto.activity;

import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.model.LatLng;

class MapPlayMapClickListener implements OnMapClickListener {
	final TravelsMapPlayActivity activity;

	MapPlayMapClickListener(TravelsMapPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		if (activity.selectedMarker != null) {
			activity.selectedMarker.hideInfoWindow();
		}
	}
}
