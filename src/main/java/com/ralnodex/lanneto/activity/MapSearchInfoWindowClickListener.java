/*
 * Handles a tap on a map marker's info window. It writes that marker into the shared
 * PhotoCache.preInfoMap entry at activity.position and then closes the search screen.
 */
package com.ralnodex.lanneto.activity;

import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.model.Marker;
import com.ralnodex.lanneto.cache.PhotoCache;

class MapSearchInfoWindowClickListener implements OnInfoWindowClickListener {
    
    final TravelsMapSearchActivity activity;
    
    MapSearchInfoWindowClickListener(final TravelsMapSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Stores the marker as "latitude,longitude". MyTrackNoteAdapter splits this same order
        // back into two doubles.
        PhotoCache.preInfoMap.get(activity.position).setLanLat(marker.getPosition().latitude+","+marker.getPosition().longitude);
        PhotoCache.preInfoMap.get(activity.position).setSpotName(marker.getTitle());
        activity.finish();
    }
    
}
