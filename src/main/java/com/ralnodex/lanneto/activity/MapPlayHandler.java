/*
 * Turns messages carrying a marker index in msg.obj into info window changes. what 1 shows the
 * window of the marker at that index and records it as selectedMarker, what 2 hides it, and any
 * other code, 0 included, is ignored. Both cases do nothing once activity.mapView is null.
 */
package com.ralnodex.lanneto.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.model.Marker;

class MapPlayHandler extends Handler {
    final TravelsMapPlayActivity activity;

    MapPlayHandler(TravelsMapPlayActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                int i = (Integer) msg.obj;
                if (activity.mapView != null) {
                    activity.markers.get(i).showInfoWindow();
                    activity.selectedMarker = activity.markers.get(i);
                }
                break;
            case 2:
                int j = (Integer) msg.obj;
                if (activity.mapView != null) {
                    activity.markers.get(j).hideInfoWindow();
                }
                break;
            default:
                break;
        }
    }
}
