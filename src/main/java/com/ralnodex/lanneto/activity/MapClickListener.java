/*
 * Map tap listener for packMapActivity. It reads the activity's marker field at tap time, so it
 * acts on whichever marker is current; with no marker the tap does nothing.
 */
package com.ralnodex.lanneto.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {
    final packMapActivity activity;

    MapClickListener(packMapActivity packmapactivity) {
        activity = packmapactivity;
    }

    @Override
    public void onMapClick(LatLng arg0) {
        // tapping the map closes the open marker info window
        if (activity.marker != null) {
            activity.marker.hideInfoWindow();

        }
    }


}
