// Stand-in for the AMap map SDK (com.amap.api.maps.model.BitmapDescriptor): a marker icon as given
// (a resource id, a bitmap or a default marker hue); the stand-in map does not draw it.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
