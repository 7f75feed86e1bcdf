/*
 * Stores the tapped search result in the PhotoCache.preInfoMap entry for activity.position and
 * closes the screen. The location is kept as "lat,lon" text, so latitude 30.5 and longitude 120.1
 * become "30.5,120.1", and the title becomes the spot name.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ralnodex.lanneto.cache.PhotoCache;

class MapSearchPoiClickListener implements OnItemClickListener {
    final TravelsMapSearchActivity activity;

    MapSearchPoiClickListener(TravelsMapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position,
                            long id) {
        String poiName = activity.poiItems.get(position).getTitle();
        LatLonPoint location = activity.poiItems.get(position).getLatLonPoint();
        double lat = location.getLatitude();
        double lon = location.getLongitude();

        // The entry for activity.position must already exist, since both setters are called on the
        // map lookup.
        PhotoCache.preInfoMap.get(activity.position).setLanLat(
                lat + "," + lon);
        PhotoCache.preInfoMap.get(activity.position).setSpotName(poiName);

        activity.finish();
    }
}
