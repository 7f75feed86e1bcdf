// Stand-in for the AMap map SDK (com.amap.api.maps.overlay.PoiOverlay): one marker per search result on
// the stand-in map; zoomToSpan centres the camera on them.
package com.amap.api.maps.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay {
    private final AMap map;
    private final List<PoiItem> pois;
    private final List<Marker> markers = new ArrayList<Marker>();

    public PoiOverlay(AMap map, List<PoiItem> pois) {
        this.map = map;
        this.pois = pois;
    }

    public void addToMap() {
        for (PoiItem poi : pois) {
            markers.add(map.addMarker(new MarkerOptions()
                    .position(new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()))
                    .title(poi.getTitle()).snippet(poi.getSnippet())));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void zoomToSpan() {
        if (pois.isEmpty()) {
            return;
        }
        double lat = 0, lng = 0;
        for (PoiItem poi : pois) {
            lat += poi.getLatLonPoint().getLatitude();
            lng += poi.getLatLonPoint().getLongitude();
        }
        // This only centres on the mean point and keeps the zoom; for example, (30,120) and
        // (32,122) give (31,121). The real overlay fits the camera to all points' bounds.
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat / pois.size(), lng / pois.size())));
    }
}
