// Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdate): a camera move the stand-in map applies.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final float zoomDelta;

    CameraUpdate(LatLng target, float zoom, float zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }

    CameraPosition applyTo(CameraPosition position) {
        float newZoom = Float.isNaN(zoom) ? position.zoom + zoomDelta : zoom;
        return new CameraPosition(target != null ? target : position.target, newZoom);
    }
}
